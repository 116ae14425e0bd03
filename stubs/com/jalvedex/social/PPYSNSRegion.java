// Stand-in for the SDK's server region setting.
package com.jalvedex.social;

public enum PPYSNSRegion {
    GLOBAL
}
