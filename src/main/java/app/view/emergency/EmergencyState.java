/*
 * A view model with no members of its own; all its behaviour comes from BaseViewModel.
 */
package app.view.emergency;

import app.base.BaseViewModel;

public final class EmergencyState extends BaseViewModel {
}
