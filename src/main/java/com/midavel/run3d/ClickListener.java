/*
 * Callback that a button runs when a touch is released inside it.
 */
package com.midavel.run3d;

public interface ClickListener {
    void onClick();
}
