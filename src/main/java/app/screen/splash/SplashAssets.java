/*
 * Plain holder whose public fields SplashAssetLoader.loadAssets fills from the splash atlas.
 */
package app.screen.splash;

import c.b.a.o.r.m;

public class SplashAssets {

    public m sky;
    public m jumpee, jumpeeArm;
    public m title, splat;

    public m white, whiteSmall;
    
    public m transparent;
    public m welvedex;

}
