/*
 * Static holder for the font, atlas, atlas regions and title. Game.createStartScreen fills it,
 * screens read it while drawing, and GameActivity.disposeResources disposes the atlas.
 */
package com.midavel.run3d;

import com.midavel.ag.graphics.Texture;
import com.midavel.ag.graphics.g2d.AtlasRegion;
import com.midavel.ag.graphics.g2d.BitmapFont;
import com.midavel.ag.graphics.g2d.TextureAtlas;
import com.midavel.ag.graphics.g2d.TextureRegion;

public final class Sprites {
  public static BitmapFont font;
  public static TextureAtlas atlas;
  public static AtlasRegion
      boundRegion,
      white,
      aura,
      bonus,
      timeBar,
      pause,
      dialog,
      soundOn,
      soundOff,
      twitterButton,
      facebookLikeButton;
  public static TextureRegion title;
  /**
   * Set to boundRegion's texture, which GameScene.render binds before drawing its 3D meshes.
   */
  public static Texture atlasTexture;
  public static TextureRegion selectLeft;
  public static TextureRegion selectRight;
  public static TextureRegion ball1;
  public static TextureRegion ball2;
  public static TextureRegion ball3;
}
