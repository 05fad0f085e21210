package app.ui;

import androidx.fragment.app.Fragment;

import connection.Resolution;

/** A page of grouped lines that keeps the last connection failure it was told of. */
public class GroupedLinesFragment extends Fragment {
    public Resolution lastFailure;

    public void forward(Resolution resolution) {
        // Only the latest is kept. Each call replaces the last, and null clears it.
        this.lastFailure = resolution;
    }
}
