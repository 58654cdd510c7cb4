/*
 * Supplies the rows of the clean-type popup list, one per name in the controller's type names. All
 * state is read through CleanTypeController's static accessors via the owning
 * TypeSelectorClickListener, so each getView call reflects the controller as it is at that moment.
 */
package app.cleaner.module.clean.details;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.goodhelper.wifi.R;

public class CleanTypeAdapter extends BaseAdapter {
        public final TypeSelectorClickListener owner;

        public CleanTypeAdapter(TypeSelectorClickListener listener) {
            owner = listener;
        }

        @Override
        public int getCount() {
            // The row count is the length of the controller's type-name array.
            return CleanTypeController.getTypeNames(owner.controller).length;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View itemView = LayoutInflater.from(CleanTypeController.getContext(owner.controller))
                    .inflate(R.layout.item_clean_type_option, parent, false);
            TextView mTextView = itemView.findViewById(R.id.clean_type_text);
            View mLine = itemView.findViewById(R.id.clean_type_line);
            // The row whose position equals the controller's selected index is drawn bold in the
            // highlight colour, and every other row is plain grey.
            if (CleanTypeController.getSelectedIndex(owner.controller) == position) {
                mTextView.getPaint().setFakeBoldText(true);
                mTextView.setTextColor(
                        ContextCompat.getColor(CleanTypeController.getContext(owner.controller),
                                R.color.common_highlight_text_color));
            } else {
                mTextView.getPaint().setFakeBoldText(false);
                mTextView.setTextColor(
                        ContextCompat.getColor(CleanTypeController.getContext(owner.controller),
                                R.color.color_666666));
            }
            mTextView.setText(CleanTypeController.getTypeNames(owner.controller)[position]);
            // The divider is hidden only on the last row. For example, with four names only
            // position 3 loses its line.
            if (position == getCount() - 1) {
                mLine.setVisibility(View.GONE);
            } else {
                mLine.setVisibility(View.VISIBLE);
            }
            return itemView;
        }
    }
