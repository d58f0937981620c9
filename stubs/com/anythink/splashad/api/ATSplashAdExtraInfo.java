// Stand-in for the TopOn ad SDK (not the real SDK): extra facts on a dismissed splash, none here.
package com.anythink.splashad.api;

public class ATSplashAdExtraInfo {
}
