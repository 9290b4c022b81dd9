package app.callback;

import app.core.render.EffectRenderer;

/**
 * The analytics role as AndroidLauncher implements it.
 */
public interface ShareListener extends EffectRenderer {
}
