/*
 * Routes two callback events: list changes go to the shared ListResultCallbackDefaults dispatch,
 * and request results go to AudioPermissionHelper together with the owner function fixed at
 * construction.
 */
package app.list.binding;

import app.function.NoArgFunction;
import io.ListResultCallback;
import io.ListResultCallbackDefaults;

import java.util.List;

public final class ListChangeForwarder implements ListResultCallback {
    public final NoArgFunction owner;

    public ListChangeForwarder(NoArgFunction owner) {
        this.owner = owner;
    }

    // Falls back to the callback's default handling.
    @Override
    public void onListChanged(List list, boolean dirty) {
        ListResultCallbackDefaults.dispatch(this, list, dirty);
    }

    @Override
    public final void onRequestResult(List list, boolean granted) {
        AudioPermissionHelper.handleRequestResult(owner, list, granted);
    }
}
