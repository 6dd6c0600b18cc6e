package app.base;

import f.q.l0;

/**
 * Empty shared parent, so subclasses get only what l0 provides.
 */
public abstract class BaseViewModel extends l0 {
}
