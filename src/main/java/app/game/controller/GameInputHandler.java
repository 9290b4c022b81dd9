/*
 * Routes presses, drags and key presses to the game's screens by checking which state the main
 * controller's state machine is in, and then which state that screen's own controller is in. A
 * press is converted into UI space once and tested against the screen's buttons in a fixed order,
 * where the first match wins; in the game state, a press that misses every UI button is converted
 * again into world space for the playing field. Drags only feed strokes to the signature pad. The
 * back keys cause the same transitions a tap on the planet spinner would. All three handlers reuse
 * the single touchPoint field.
 */
package app.game.controller;

import app.action.Action;
import app.action.ActionRunner;
import app.ui.Carousel;
import c.b.a.f;
import c.b.a.p.m;

public class GameInputHandler extends f {
    /**
     * Shared scratch point reused by every handler; it is overwritten on each conversion, so its a
     * and b fields must be read right after the conversion they belong to.
     */
    public final m touchPoint = new m();

    public final MainController controller;

    /**
     * Handles a press at raw screen x, y. Every path returns true except three: outside the four
     * playable game states, outside the info screen's visible state, or outside the leaderboard's
     * visible and loading states, where it returns false.
     */
    public boolean b(int x, int y, int pointer, int button) {
        MainController mainController = this.controller;
        Action runner = mainController.stateMachine.current;
        // With no active screen, the press is consumed and nothing happens.
        if (runner == mainController.noneState) {
            return true;
        }
        // On the splash screen, only a tap while waiting for one starts the leaving transition; a
        // tap at any other moment is swallowed.
        if (runner == mainController.splashState) {
            SplashController controller = mainController.playerState;
            ActionRunner stateMachine = controller.stateMachine;
            if (stateMachine.current == controller.waitingForTapState) {
                stateMachine.switchTo(controller.leavingState);
            }
            return true;
        }

        // screen coordinates to UI coordinates
        float touchX = x;
        float touchY = y;
        this.touchPoint.g(touchX, touchY, 0.0F);
        mainController.game.screenView.b(this.touchPoint);

        // The checks run in priority order, so a press over overlapping areas goes to the first
        // control listed. The pause and ad buttons are tested only while healthActive is set.
        if (runner == mainController.gameState) {
            if (MainController.handleTouch(mainController, mainController.planetSpinner, this.touchPoint, mainController.pausePressedState)) {
                return true;
            }

            if (MainController.handleTouch(mainController, mainController.launchButton, this.touchPoint, mainController.healthPressedState)) {
                return true;
            }

            if (mainController.healthActive && MainController.handleTouch(mainController, mainController.pauseButton, this.touchPoint, mainController.adOptedInState)) {
                return true;
            }

            if (mainController.healthActive && MainController.handleTouch(mainController, mainController.adButton, this.touchPoint, mainController.adOptedOutState)) {
                return true;
            }

            // the playing field uses its own camera
            this.touchPoint.g(touchX, touchY, 0.0F);
            mainController.game.worldView.b(this.touchPoint);

            GameController controller = mainController.savedGame;
            float worldX = this.touchPoint.a;
            float worldY = this.touchPoint.b;
            Action state = controller.stateMachine.current;
            // The playing field reacts only in the playing, waiting, heal-heart and tutorial
            // states; any other game sub-state reports the press as unhandled.
            if (state != controller.playingStateDef && state != controller.waitingStateDef && state != controller.waitingToHealHeartStateDef && state != controller.tutorialActiveStateDef) {
                return false;
            }
            if (state == controller.playingStateDef || state == controller.waitingStateDef) {
                // The touch is skipped only when no game has been played yet and dropCount is
                // exactly 1. For example, with totalGamesPlayed 0 and dropCount 2, the touch
                // reaches step with true.
                if (controller.parentController.achievements.totalGamesPlayed != 0 || controller.moveState.dropCount != 1) {
                    controller.comboState.step(worldX, worldY, true);
                }
            } else if (state == controller.tutorialActiveStateDef) {
                // In the tutorial the touch is passed with false, and play resumes only if that
                // touch changed moveState.
                int moveState = controller.moveState.dropCount;
                controller.comboState.step(worldX, worldY, false);
                if (controller.moveState.dropCount != moveState) {
                    controller.stateMachine.switchTo(controller.playingStateDef);
                }
            } else if (controller.heartHealPos.contains(worldX, worldY)) {
                controller.stateMachine.switchTo(controller.waitingToHealHeartStateDef.getNext());
            } else {
                ProgressController programController = ((MainController) controller.parentController).achievements;
                if (programController.isVortexToBeSeen()) {
                    int count = programController.unlockedPlanetsCount;
                    int length = controller.planetOrbits.length;
                    // The loop is bounded by the smaller of the orbit count and the unlocked
                    // count, so with 5 orbits and 3 planets unlocked, only indices 0 to 2 can be
                    // chosen. The planet already on screen is skipped, and the break keeps a
                    // single press from selecting two overlapping planets.
                    for (int planetIndex = 0; planetIndex < length && planetIndex < count; planetIndex++) {
                        Carousel item = controller.planetOrbits[planetIndex];
                        if (item.hit(worldX, worldY) && item.isEnabled() && planetIndex != controller.planetRotation.screenIndex) {
                            item.addFrame(controller.elapsedTime, worldX, worldY);
                            // The chosen index is recorded before the switch, so the pressed state
                            // can read which screen was picked.
                            controller.planetRotation.pendingScreen = planetIndex;
                            controller.stateMachine.switchTo(controller.planetPressedStateDef);
                            break;
                        }
                    }
                }
            }
            return true;
        }

        // Paused-screen buttons, in priority order. Both the spinner and the play button lead to
        // the same resume state.
        if (runner == mainController.pausedState) {
            if (MainController.handleTouch(mainController, mainController.planetSpinner, this.touchPoint, mainController.resumePressedState)) {
                return true;
            }

            if (MainController.handleTouch(mainController, mainController.musicButton, this.touchPoint, mainController.musicPressedState)) {
                return true;
            }

            if (MainController.handleTouch(mainController, mainController.soundButton, this.touchPoint, mainController.soundPressedState)) {
                return true;
            }

            if (MainController.handleTouch(mainController, mainController.infoButton, this.touchPoint, mainController.infoPressedState)) {
                return true;
            }

            if (MainController.handleTouch(mainController, mainController.rateButton, this.touchPoint, mainController.ratePressedState)) {
                return true;
            }

            if (MainController.handleTouch(mainController, mainController.leaderboardButton, this.touchPoint, mainController.leaderboardPressedState)) {
                return true;
            }

            // In the paused state the big play button resumes the game, just like the planet spinner.
            if (MainController.handleTouch(mainController, mainController.playButton, this.touchPoint, mainController.resumePressedState)) {
                return true;
            }
        } else if (runner == mainController.infoVisibleState) {
            InfoController infoScreen = mainController.infoScreen;
            float px = this.touchPoint.a;
            float py = this.touchPoint.b;
            // Taps are ignored while the info screen is appearing or disappearing.
            if (infoScreen.stateMachine.current != infoScreen.stateInfoVisible) {
                return false;
            }
            MainController parent = (MainController) infoScreen.parentController;
            if (parent.planetSpinner.hit(px, py)) {
                parent.planetSpinner.addFrame(parent.stateMachine.time, px, py);
                parent.audio.playClick();
                infoScreen.stateMachine.switchTo(infoScreen.stateInfoDisappearing);
            } else if (infoScreen.progressBar.hit(px, py) && parent.appId != null) {
                infoScreen.progressBar.addFrame(infoScreen.stateMachine.time, px, py);
                parent.audio.playClick();
                infoScreen.stateMachine.switchTo(infoScreen.stateOtherGamePressed);
            } else if (infoScreen.infoLayer1.bounds.contains(px, py)) {
                // A touch on the bottom info row only bumps the counter and does not change state.
                infoScreen.settleCount++;
            }
            return true;
        } else if (runner == mainController.leaderboardVisibleState) {
            LeaderboardController leaderboardScreen = mainController.leaderboardScreen;
            float px = this.touchPoint.a;
            float py = this.touchPoint.b;
            Action state = leaderboardScreen.stateMachine.current;
            if (state != leaderboardScreen.visibleState && state != leaderboardScreen.loadingState) {
                return false;
            }
            MainController parent = (MainController) leaderboardScreen.parentController;
            if (parent.planetSpinner.hit(px, py)) {
                parent.planetSpinner.addFrame(parent.stateMachine.time, px, py);
                parent.audio.playClick();
                // Closing from the visible state plays the disappearing transition, while closing
                // during loading goes straight to the exited state.
                leaderboardScreen.stateMachine.switchTo(leaderboardScreen.stateMachine.current == leaderboardScreen.visibleState ? leaderboardScreen.disappearingState : leaderboardScreen.exitedState);
            }
            return true;
        } else if (runner == mainController.signState) {
            SignatureController signScreen = mainController.signScreen;
            // Coordinates are truncated to whole units first, so the hit tests and drawStroke see
            // the same point.
            int sx = (int) this.touchPoint.a;
            int sy = (int) this.touchPoint.b;
            float px = sx;
            float py = sy;
            boolean signing = signScreen.stateMachine.current == signScreen.stateSigning;
            MainController parent = (MainController) signScreen.parentController;
            // Pen, eraser and clear respond only while signing. OK and the planet spinner also
            // respond while sending.
            if (signing && signScreen.penButton.hit(px, py)) {
                signScreen.penButton.addFrame(signScreen.stateMachine.time, px, py);
                parent.audio.playClick();
                signScreen.stateMachine.switchTo(signScreen.penPressedState);
            } else if (signing && signScreen.eraserButton.hit(px, py)) {
                signScreen.eraserButton.addFrame(signScreen.stateMachine.time, px, py);
                parent.audio.playClick();
                signScreen.stateMachine.switchTo(signScreen.eraserPressedState);
            } else if (signing && signScreen.clearButton.hit(px, py)) {
                signScreen.clearButton.addFrame(signScreen.stateMachine.time, px, py);
                parent.audio.playClick();
                signScreen.stateMachine.switchTo(signScreen.signingState);
            } else if ((signing || signScreen.stateMachine.current == signScreen.sendingState) && signScreen.okButton.hit(px, py)) {
                signScreen.okButton.addFrame(signScreen.stateMachine.time, px, py);
                parent.audio.playClick();
                signScreen.stateMachine.switchTo(signScreen.okPressedState);
            } else if ((signing || signScreen.stateMachine.current == signScreen.sendingState) && parent.planetSpinner.hit(px, py)) {
                parent.planetSpinner.addFrame(parent.stateMachine.time, px, py);
                parent.audio.playClick();
                signScreen.stateMachine.switchTo(signScreen.signPadDisappearingState);
            } else {
                if (signing) {
                    signScreen.drawStroke(sx, sy);
                }
                return true;
            }
        } else if (runner == mainController.ageVerificationState) {
            AgeVerificationController ageVerifyScreen = mainController.ageVerifyScreen;
            float px = this.touchPoint.a;
            float py = this.touchPoint.b;
            // Keys respond only in the age input state. The first key whose area contains the
            // press is acted on and gets the click, and later keys are still checked.
            if (ageVerifyScreen.stateMachine.current == ageVerifyScreen.ageInputState) {
                int length = ageVerifyScreen.keyButtons.length;
                for (int key = 0; key < length; key++) {
                    Carousel keyButton = ageVerifyScreen.keyButtons[key];
                    if (keyButton.hit(px, py)) {
                        keyButton.addFrame(ageVerifyScreen.stateMachine.time, px, py);
                        ((MainController) ageVerifyScreen.parentController).audio.playClick();
                        // keys 0..8 are the digits 1..9, 9 deletes, 10 is the digit 0, 11 confirms
                        if (key >= 0 && key <= 8) {
                            // Input is capped at three digits, so the largest value that can be
                            // entered is 999.
                            if (ageVerifyScreen.textBuilder.length() < 3) {
                                ageVerifyScreen.textBuilder.append(key + 1);
                            }
                        } else if (key == 10) {
                            // Zero is refused as the first digit, so the text never starts with 0.
                            if (ageVerifyScreen.textBuilder.length() > 0 && ageVerifyScreen.textBuilder.length() < 3) {
                                ageVerifyScreen.textBuilder.append(0);
                            }
                        } else if (key == 9) {
                            if (ageVerifyScreen.textBuilder.length() > 0) {
                                StringBuilder textBuilder = ageVerifyScreen.textBuilder;
                                textBuilder.setLength(textBuilder.length() - 1);
                            }
                        } else if (key == 11) {
                            // Confirming an empty entry does nothing and keeps the screen open.
                            if (ageVerifyScreen.textBuilder.length() <= 0) {
                                return true;
                            }
                            try {
                                int age = Integer.valueOf(ageVerifyScreen.textBuilder.toString());
                                // Ages outside 3 to 133 are ignored and the text stays for
                                // editing. For example, keys 0, 10, 11 give "10", which is stored;
                                // three presses of key 1 give "222", which is rejected.
                                if (age < 3 || age > 133) {
                                    return true;
                                }
                                // The age is stored and saved before switching, so it is already
                                // persisted when the OK transition runs.
                                ageVerifyScreen.parentController.achievements.age = age;
                                System.currentTimeMillis();
                                ageVerifyScreen.parentController.storage.saveAchievements();
                                ageVerifyScreen.stateMachine.switchTo(ageVerifyScreen.okPressedState);
                            } catch (Exception e) {
                            }
                        }
                    }
                }
            }
        }
        return true;
    }

    /**
     * Handles a drag at raw x, y. Only while the main state is the sign screen is the point
     * converted to UI space and passed to drawStroke as whole numbers; elsewhere it returns false.
     */
    public boolean c(int x, int y, int pointer) {
        MainController mainController = this.controller;
        if (mainController.stateMachine.current == mainController.signState) {
            this.touchPoint.g(x, y, 0.0F);
            this.controller.game.screenView.b(this.touchPoint);
            SignatureController signScreen = this.controller.signScreen;
            signScreen.drawStroke((int) this.touchPoint.a, (int) this.touchPoint.b);
            return true;
        }
        return false;
    }

    public boolean a(int keycode) {
        // only the back keys are handled
        if (keycode != 4 && keycode != 131) {
            // Any other key is reported as handled without effect.
            return true;
        }
        MainController mainController = this.controller;
        ActionRunner stateMachine = mainController.stateMachine;
        Action current = stateMachine.current;
        // In game, back acts like a press on the planet spinner at 0, 0: it adds a frame there,
        // plays the click and enters the pause-pressed state.
        if (current == mainController.gameState) {
            stateMachine.switchTo(mainController.pausePressedState);
            mainController.planetSpinner.addFrame(mainController.stateMachine.time, 0.0F, 0.0F);
            mainController.audio.playClick();
        } else if (current != mainController.pausedState && current != mainController.ageVerificationState) {
            // Info, leaderboard and sign screens close on back only in the same sub-states in
            // which a spinner tap closes them, using the same target states.
            if (current == mainController.infoVisibleState) {
                InfoController controller = mainController.infoScreen;
                if (controller.stateMachine.current == controller.stateInfoVisible && (keycode == 4 || keycode == 131)) {
                    MainController parent = (MainController) controller.parentController;
                    parent.planetSpinner.addFrame(parent.stateMachine.time, 0.0F, 0.0F);
                    parent.audio.playClick();
                    controller.stateMachine.switchTo(controller.stateInfoDisappearing);
                }
            } else if (current == mainController.leaderboardVisibleState) {
                LeaderboardController controller = mainController.leaderboardScreen;
                Action runner = controller.stateMachine.current;
                if ((runner == controller.visibleState || runner == controller.loadingState) && (keycode == 4 || keycode == 131)) {
                    MainController parent = (MainController) controller.parentController;
                    parent.planetSpinner.addFrame(parent.stateMachine.time, 0.0F, 0.0F);
                    parent.audio.playClick();
                    ActionRunner runnerMachine = controller.stateMachine;
                    runnerMachine.switchTo(runnerMachine.current == controller.visibleState ? controller.disappearingState : controller.exitedState);
                }
            } else if (current == mainController.signState) {
                SignatureController controller = mainController.signScreen;
                Action runner = controller.stateMachine.current;
                if ((runner == controller.stateSigning || runner == controller.sendingState) && (keycode == 4 || keycode == 131)) {
                    MainController parent = (MainController) controller.parentController;
                    parent.planetSpinner.addFrame(parent.stateMachine.time, 0.0F, 0.0F);
                    parent.audio.playClick();
                    controller.stateMachine.switchTo(controller.signPadDisappearingState);
                }
            }
        } else {
            b.d.b.a_2.e.k();
        }
        return true;
    }

    /**
     * Keeps the controller whose state machines and screens all three handlers read and switch.
     */
    public GameInputHandler(MainController controller) {
        super();
        this.controller = controller;
    }
}
