/*
 * Finds the tool row's five text views, shares them with ToolHolder and gives each a debounced
 * listener that reaches the holder's OnClick; unbind clears all five.
 */
package com.meltavik.look.ui.fragment.nav;

import android.view.View;
import android.widget.TextView;

import com.meltavik.look.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/** Binds the tool row: each of its five tools goes to the holder's OnClick. */
public class HomeRecFragment$RecRecycleAdapter$ToolHolder_ViewBinding implements Unbinder {
    private final TextView[] tools;

    public HomeRecFragment$RecRecycleAdapter$ToolHolder_ViewBinding(HomeRecFragment.RecRecycleAdapter.ToolHolder target, View source) {
        // The id order fixes the index: tool0 ends up in tools[0] through tool4 in tools[4], the
        // order in which ToolHolder.bind fills them from the box's tools.
        int[] ids = {R.id.tool0, R.id.tool1, R.id.tool2, R.id.tool3, R.id.tool4};
        // The binding and the holder share one array, so the views the holder fills are the same
        // ones unbind clears.
        tools = target.tools = new TextView[ids.length];
        for (int i = 0; i < ids.length; i++) {
            tools[i] = Utils.findRequiredViewAsType(source, ids[i], "field 'tools' and method 'OnClick'", TextView.class);
        }
        tools[0].setOnClickListener(new ToolHolderTool0ClickListener(this, target));
        tools[1].setOnClickListener(new ToolHolderTool1ClickListener(this, target));
        tools[2].setOnClickListener(new ToolHolderTool2ClickListener(this, target));
        tools[3].setOnClickListener(new ToolHolderTool3ClickListener(this, target));
        tools[4].setOnClickListener(new ToolHolderTool4ClickListener(this, target));
    }

    @Override
    public void unbind() {
        for (View tool : tools) {
            tool.setOnClickListener(null);
        }
    }
}
