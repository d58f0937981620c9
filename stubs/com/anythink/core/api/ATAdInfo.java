// Stand-in for the TopOn ad SDK (not the real SDK): what a callback tells of the ad, nothing here.
package com.anythink.core.api;

public class ATAdInfo {
}
