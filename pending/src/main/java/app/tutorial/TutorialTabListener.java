package app.tutorial;

import hu.peltafen.tablogworker.view.tutorial.TutorialActivity;

/**
 * Keeps the tutorial activity and declares no methods of its own.
 */
public final class TutorialTabListener implements g.c.a.c.a0.f_2.b {
    public final TutorialActivity activity;

    public TutorialTabListener(TutorialActivity tutorialActivity) {
        this.activity = tutorialActivity;
    }
}
