// Stand-in for the baseframe's app-wide LiveData holder (obfuscated outside name kept, its real one unknown):
// a() is the singleton, a().a() its LiveData.
package e.j.b.a;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

public final class c {
    private static final Holder HOLDER = new Holder();

    public static Holder a() {
        return HOLDER;
    }

    public static final class Holder {
        private final MutableLiveData<Object> liveData = new MutableLiveData<>();

        public LiveData<Object> a() {
            return liveData;
        }
    }
}
