// Stand-in for androidx.viewbinding:viewbinding (not served here): what the checked-in binding
// classes under databinding/ implement.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {
    @NonNull
    View getRoot();
}
