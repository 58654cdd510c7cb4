// Stand-in for the hopemobi baseframe (outside code that can't be had): keeps the application-wide
// ViewModelStoreOwner the app hands over at start.
package com.hopemobi.baseframe;

import androidx.lifecycle.ViewModelStoreOwner;

public final class UIKit {
    public static ViewModelStoreOwner appOwner;

    private UIKit() {
    }

    public static void init(ViewModelStoreOwner owner) {
        appOwner = owner;
    }
}
