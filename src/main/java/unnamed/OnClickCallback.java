/*
 * Forwards every click to one shared listener along with a fixed source id, so one handler can
 * serve many views.
 */
package unnamed;

import android.view.View;

/**
 * The click listener a binding sets on a view: it hands the click to the binding with the source
 * id of that view.
 */
public final class OnClickCallback implements View.OnClickListener {
    final Listener mListener;
    final int mSourceId;

    public OnClickCallback(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        // The id is fixed when the callback is built, so the handler tells views apart by this id
        // rather than by the view.
        mListener.handleClick(mSourceId, callbackArg_0);
    }

    public interface Listener {
        void handleClick(int sourceId, View callbackArg_0);
    }
}
