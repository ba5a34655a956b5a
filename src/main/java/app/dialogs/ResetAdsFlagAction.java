package app.dialogs;

import ixvelio.app.remove.repository.AdsService;

/**
 * Clears the global ad-showing flag before asking the activity to reload ads.
 */
public final class ResetAdsFlagAction extends gh.j_2 implements fh.a_2 {
    public final SnapActivity fragment;

    public ResetAdsFlagAction(SnapActivity fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object a() {
        // Cleared first so refreshAds does not see an ad as still showing.
        AdsService.isAdShowing = false;
        fragment.refreshAds();
        return ug.m_2.a;
    }
}
