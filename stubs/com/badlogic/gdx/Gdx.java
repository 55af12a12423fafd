// Stand-in for the libGDX engine: Gdx, the static access points that the Android backend
// (AndroidApplication) fills.
package com.badlogic.gdx;

import com.badlogic.gdx.graphics.GL20;

public class Gdx {
    public static Graphics graphics;
    public static Input input;
    public static Files files;
    public static GL20 gl;
    public static GL20 gl20;
    public static Application app;
    public static Net net;
}
