package app.tournament.ui;

import androidx.fragment.app.Fragment;

/** The followers screen as its permission transaction and its list listener see it (FollowersFragment). */
public abstract class PlayersFragment extends Fragment {
    /** The id of the tournament whose followers are shown. */
    public String gameKey;

    /** Shows the "no follower" text while the list is empty. */
    public abstract void updateEmptyView();
}
