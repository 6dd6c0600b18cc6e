package app.base;

import androidx.lifecycle.ViewModel;

/**
 * Empty shared parent, so subclasses get only what ViewModel provides.
 */
public abstract class BaseViewModel extends ViewModel {
}
