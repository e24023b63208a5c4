/*
 * Recomposes one preset row from a stored preset, its selection state and its click callback,
 * forwarding the stored changed flags with their lowest bit set.
 */
package ui.pattern;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import functions.ActionCallback;
import functions.NodeMeasurer;
import common.UnitObject;

public final class ItemComposable implements NodeMeasurer {
    public final Preset item;
    public final boolean selected;
    public final ActionCallback onClick;
    public final int changedFlags;

    public ItemComposable(Preset item, boolean selected, ActionCallback onClick, int changedFlags) {
        this.item = item;
        this.selected = selected;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).intValue();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        PatternEditScreenKt.PresetRow(this.item, this.selected, this.onClick, composer, updateChangedFlags);
        return UnitObject.INSTANCE;
    }
}
