// Stands in for libGDX's Gdx statics under a third name (app.backend.AndroidApp, read for gl): a
// subclass of com.badlogic.gdx.Gdx, so AndroidApp.gl is the very field Gdx.gl.
package app.backend;

public class AndroidApp extends com.badlogic.gdx.Gdx {
}
