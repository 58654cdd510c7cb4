/*
 * Handles a tap on a popup row. It stores the position as the controller's selected index and
 * copies that type's name into the selector text view. It then lets the controller react to the
 * new type and dismisses the popup.
 */
package app.cleaner.module.clean.details;

import android.view.View;
import android.widget.AdapterView;

public class CleanTypeItemClickListener implements AdapterView.OnItemClickListener {
        public final TypeSelectorClickListener owner;

        public CleanTypeItemClickListener(
                TypeSelectorClickListener typeSelectorClickListener) {
            owner = typeSelectorClickListener;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position,
                                long id) {
            CleanTypeController.setSelectedIndex(owner.controller, position);
            CleanTypeController.getTypeTextView(owner.controller).setText(
                CleanTypeController.getTypeNames(owner.controller)[position]);
            // Runs after the index and the label are updated, so the controller reacts to the new
            // selection.
            CleanTypeController.onTypeSelected(owner.controller);
            CleanTypeController.getPopupWindow(owner.controller).dismiss();
        }
    }
