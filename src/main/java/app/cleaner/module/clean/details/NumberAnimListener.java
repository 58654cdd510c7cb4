/*
 * Listener for IntelligentCleanActivity's rising number. Both callbacks are empty, so nothing
 * reacts to the count's progress or its end.
 */
package app.cleaner.module.clean.details;

import com.hopemobi.cleananimuilibrary.widget.RiseNumberTextView;

public class NumberAnimListener implements RiseNumberTextView.OnNumberChangeListener {


    private final IntelligentCleanActivity activity;

    public NumberAnimListener(IntelligentCleanActivity activity) {this.activity = activity;}

    @Override
    public void onNumberChange(float value) {

    }

    @Override
    public void onNumberEnd(float value, float target) {

    }
}
