package app.remove.listener;

import fa.q0_2;

import fh.p_2;

import gh.j_2;

import ixvelio.app.remove.customview.IxveLioPadView;

import ug.m_2;

/**
 * Two-argument callback that relays a mask id and its selected flag to the pad view's toggle
 * handler.
 */
public final class MaskToggleCallback extends j_2  implements p_2 {

    public final IxveLioPadView padView;

    public MaskToggleCallback(IxveLioPadView padView) {
        super(2);
        this.padView = padView;
    }

    @Override
    public Object q(Object first, Object second) {
        String maskId = (String) first;
        boolean isSelected = (Boolean) second;
        // Fails fast if the mask id is null before it is forwarded.
        q0_2.g(maskId, "masId");
        p_2<String, Boolean, m_2> toggleMaskSelect = padView.getToggleMaskSelect();
        // The handler is optional, so the event is dropped when none is set.
        if (toggleMaskSelect != null) {
            toggleMaskSelect.q(maskId, isSelected);
        }
        return m_2.a;
    }
}
