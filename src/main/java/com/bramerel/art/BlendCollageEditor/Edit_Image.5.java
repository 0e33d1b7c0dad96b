package com.bramerel.art.BlendCollageEditor;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import unnamed.EditorActivityBase;

/**
 * Editor activity that marks one of thirty ImageViews as the current choice by giving it the
 * highlight drawable as its background and removing the background from the other twenty-nine.
 */
public class Edit_Image extends EditorActivityBase implements View.OnClickListener {

    /**
     * Static, so every Edit_Image instance shares one value, and it outlives a single activity
     * instance for as long as the process lives. It starts at 0.
     */
    static int counter = 0;
    /**
     * A 1-based index: 1 highlights highlightView1 and 30 highlights highlightView30. An int field
     * defaults to 0, and 0 or any value outside 1..30 matches no case in updateHighlight, so that
     * call changes nothing.
     */
    public int selectedIndex;

    /**
     * The number in each field name is the selectedIndex value that highlights that view. All
     * thirty must be assigned before updateHighlight runs. Every matching case calls setBackground
     * on every one of them, so a single null field throws NullPointerException partway through,
     * after some views have already been changed.
     */
    ImageView highlightView1, highlightView2, highlightView3, highlightView4, highlightView5, highlightView6, highlightView7, highlightView8, highlightView9, highlightView10;
    ImageView highlightView11, highlightView12, highlightView13, highlightView14, highlightView15, highlightView16, highlightView17, highlightView18, highlightView19, highlightView20;
    /**
     * Adding a view here means adding a case below and also adding a null write for it in every
     * existing case. Without those writes the new view keeps its highlight after the selection
     * moves elsewhere.
     */
    ImageView highlightView21, highlightView22, highlightView23, highlightView24, highlightView25, highlightView26, highlightView27, highlightView28, highlightView29, highlightView30;



    /**
     * View.setBackground(Drawable) exists only from API level 16. The annotation silences lint's
     * NewApi check for this method, so the method relies on running at that level or later. On an
     * older device the call would fail at runtime with NoSuchMethodError.
     */
    @SuppressLint("NewApi")
    public void updateHighlight()
    {
        // There is no default branch. An index outside 1..30 leaves all thirty backgrounds as they
        // were, including any highlight set by an earlier call.
        switch(selectedIndex)
        {
            // Only the first view gets the highlight. The other twenty-nine are set to null so
            // that whichever one was highlighted before loses it.
            case 1:
                // The drawable is looked up through getResources() on every call instead of being
                // kept in a field, so nothing is held between calls.
                highlightView1.setBackground(getResources().getDrawable(R.drawable.highlight));
                // Passing null removes the whole background, not just the highlight. Any
                // background a view had from its layout is gone after the first matching call.
                highlightView2.setBackground(null);
                highlightView3.setBackground(null);
                highlightView4.setBackground(null);
                highlightView5.setBackground(null);
                highlightView6.setBackground(null);
                highlightView7.setBackground(null);
                highlightView8.setBackground(null);
                highlightView9.setBackground(null);
                highlightView10.setBackground(null);
                highlightView11.setBackground(null);
                highlightView12.setBackground(null);
                highlightView13.setBackground(null);
                highlightView14.setBackground(null);
                highlightView15.setBackground(null);
                highlightView16.setBackground(null);
                highlightView17.setBackground(null);
                highlightView17.setBackground(null);
                highlightView18.setBackground(null);
                highlightView19.setBackground(null);
                highlightView20.setBackground(null);
                highlightView21.setBackground(null);
                highlightView22.setBackground(null);
                highlightView23.setBackground(null);
                highlightView24.setBackground(null);
                highlightView24.setBackground(null);
                highlightView25.setBackground(null);
                highlightView26.setBackground(null);
                highlightView27.setBackground(null);
                highlightView28.setBackground(null);
                highlightView29.setBackground(null);
                highlightView30.setBackground(null);
                break;
            // Going from 1 to 2: view1 had the highlight, and the null write on the next line is
            // what clears it.
            case 2:
                highlightView1.setBackground(null);
                highlightView2.setBackground(getResources().getDrawable(R.drawable.highlight));
                highlightView3.setBackground(null);
                highlightView4.setBackground(null);
                highlightView5.setBackground(null);
                highlightView6.setBackground(null);
                highlightView7.setBackground(null);
                highlightView8.setBackground(null);
                highlightView9.setBackground(null);
                highlightView10.setBackground(null);
                highlightView11.setBackground(null);
                highlightView12.setBackground(null);
                highlightView13.setBackground(null);
                highlightView14.setBackground(null);
                highlightView15.setBackground(null);
                highlightView16.setBackground(null);
                highlightView17.setBackground(null);
                highlightView17.setBackground(null);
                highlightView18.setBackground(null);
                highlightView19.setBackground(null);
                highlightView20.setBackground(null);
                highlightView21.setBackground(null);
                highlightView22.setBackground(null);
                highlightView23.setBackground(null);
                highlightView24.setBackground(null);
                highlightView24.setBackground(null);
                highlightView25.setBackground(null);
                highlightView26.setBackground(null);
                highlightView27.setBackground(null);
                highlightView28.setBackground(null);
                highlightView29.setBackground(null);
                highlightView30.setBackground(null);
                break;
            // The previous selection could lie on either side of 3, so views 1 and 2 before it and
            // 4 through 30 after it are all cleared.
            case 3:
                highlightView1.setBackground(null);
                highlightView2.setBackground(null);
                highlightView3.setBackground(getResources().getDrawable(R.drawable.highlight));
                highlightView4.setBackground(null);
                highlightView5.setBackground(null);
                highlightView6.setBackground(null);
                highlightView7.setBackground(null);
                highlightView8.setBackground(null);
                highlightView9.setBackground(null);
                highlightView10.setBackground(null);
                highlightView11.setBackground(null);
                highlightView12.setBackground(null);
                highlightView13.setBackground(null);
                highlightView14.setBackground(null);
                highlightView15.setBackground(null);
                highlightView16.setBackground(null);
                highlightView17.setBackground(null);
                highlightView17.setBackground(null);
                highlightView18.setBackground(null);
                highlightView19.setBackground(null);
                highlightView20.setBackground(null);
                highlightView21.setBackground(null);
                highlightView22.setBackground(null);
                highlightView23.setBackground(null);
                highlightView24.setBackground(null);
                highlightView24.setBackground(null);
                highlightView25.setBackground(null);
                highlightView26.setBackground(null);
                highlightView27.setBackground(null);
                highlightView28.setBackground(null);
                highlightView29.setBackground(null);
                highlightView30.setBackground(null);
                break;
            // Going from 30 to 4: the old highlight on highlightView30 is removed at the end of
            // this branch, in the same call that sets the new one.
            case 4:
                highlightView1.setBackground(null);
                highlightView2.setBackground(null);
                highlightView3.setBackground(null);
                highlightView4.setBackground(getResources().getDrawable(R.drawable.highlight));
                highlightView5.setBackground(null);
                highlightView6.setBackground(null);
                highlightView7.setBackground(null);
                highlightView8.setBackground(null);
                highlightView9.setBackground(null);
                highlightView10.setBackground(null);
                highlightView11.setBackground(null);
                highlightView12.setBackground(null);
                highlightView13.setBackground(null);
                highlightView14.setBackground(null);
                highlightView15.setBackground(null);
                highlightView16.setBackground(null);
                highlightView17.setBackground(null);
                highlightView17.setBackground(null);
                highlightView18.setBackground(null);
                highlightView19.setBackground(null);
                highlightView20.setBackground(null);
                highlightView21.setBackground(null);
                highlightView22.setBackground(null);
                highlightView23.setBackground(null);
                highlightView24.setBackground(null);
                highlightView24.setBackground(null);
                highlightView25.setBackground(null);
                highlightView26.setBackground(null);
                highlightView27.setBackground(null);
                highlightView28.setBackground(null);
                highlightView29.setBackground(null);
                highlightView30.setBackground(null);
                break;
            // Index 5 lights the fifth view. Every other assignment in this branch is null, so
            // exactly one view carries the highlight afterwards.
            case 5:
                highlightView1.setBackground(null);
                highlightView2.setBackground(null);
                highlightView3.setBackground(null);
                highlightView4.setBackground(null);
                highlightView5.setBackground(getResources().getDrawable(R.drawable.highlight));
                highlightView6.setBackground(null);
                highlightView7.setBackground(null);
                highlightView8.setBackground(null);
                highlightView9.setBackground(null);
                highlightView10.setBackground(null);
                highlightView11.setBackground(null);
                highlightView12.setBackground(null);
                highlightView13.setBackground(null);
                highlightView14.setBackground(null);
                highlightView15.setBackground(null);
                highlightView16.setBackground(null);
                highlightView17.setBackground(null);
                highlightView17.setBackground(null);
                highlightView18.setBackground(null);
                highlightView19.setBackground(null);
                highlightView20.setBackground(null);
                highlightView21.setBackground(null);
                highlightView22.setBackground(null);
                highlightView23.setBackground(null);
                highlightView24.setBackground(null);
                highlightView24.setBackground(null);
                highlightView25.setBackground(null);
                highlightView26.setBackground(null);
                highlightView27.setBackground(null);
                highlightView28.setBackground(null);
                highlightView29.setBackground(null);
                highlightView30.setBackground(null);
                break;
            // Index 6 maps to highlightView6 and to no other field. Within every branch the case
            // label and the highlighted field number are the same.
            case 6:
                highlightView1.setBackground(null);
                highlightView2.setBackground(null);
                highlightView3.setBackground(null);
                highlightView4.setBackground(null);
                highlightView5.setBackground(null);
                highlightView6.setBackground(getResources().getDrawable(R.drawable.highlight));
                highlightView7.setBackground(null);
                highlightView8.setBackground(null);
                highlightView9.setBackground(null);
                highlightView10.setBackground(null);
                highlightView11.setBackground(null);
                highlightView12.setBackground(null);
                highlightView13.setBackground(null);
                highlightView14.setBackground(null);
                highlightView15.setBackground(null);
                highlightView16.setBackground(null);
                highlightView17.setBackground(null);
                highlightView17.setBackground(null);
                highlightView18.setBackground(null);
                highlightView19.setBackground(null);
                highlightView20.setBackground(null);
                highlightView21.setBackground(null);
                highlightView22.setBackground(null);
                highlightView23.setBackground(null);
                highlightView24.setBackground(null);
                highlightView24.setBackground(null);
                highlightView25.setBackground(null);
                highlightView26.setBackground(null);
                highlightView27.setBackground(null);
                highlightView28.setBackground(null);
                highlightView29.setBackground(null);
                highlightView30.setBackground(null);
                break;
            // The order of the writes inside a branch does not change the outcome. Each view ends
            // with one value: the highlight for view7 and null for the rest.
            case 7:
                highlightView1.setBackground(null);
                highlightView2.setBackground(null);
                highlightView3.setBackground(null);
                highlightView4.setBackground(null);
                highlightView5.setBackground(null);
                highlightView6.setBackground(null);
                highlightView7.setBackground(getResources().getDrawable(R.drawable.highlight));
                highlightView8.setBackground(null);
                highlightView9.setBackground(null);
                highlightView10.setBackground(null);
                highlightView11.setBackground(null);
                highlightView12.setBackground(null);
                highlightView13.setBackground(null);
                highlightView14.setBackground(null);
                highlightView15.setBackground(null);
                highlightView16.setBackground(null);
                highlightView17.setBackground(null);
                highlightView17.setBackground(null);
                highlightView18.setBackground(null);
                highlightView19.setBackground(null);
                highlightView20.setBackground(null);
                highlightView21.setBackground(null);
                highlightView22.setBackground(null);
                highlightView23.setBackground(null);
                highlightView24.setBackground(null);
                highlightView24.setBackground(null);
                highlightView25.setBackground(null);
                highlightView26.setBackground(null);
                highlightView27.setBackground(null);
                highlightView28.setBackground(null);
                highlightView29.setBackground(null);
                highlightView30.setBackground(null);
                break;
            // Going from 9 to 8: the write to highlightView9 below clears the previous choice, and
            // the write to view8 sets the new one.
            case 8:
                highlightView1.setBackground(null);
                highlightView2.setBackground(null);
                highlightView3.setBackground(null);
                highlightView4.setBackground(null);
                highlightView5.setBackground(null);
                highlightView6.setBackground(null);
                highlightView7.setBackground(null);
                highlightView8.setBackground(getResources().getDrawable(R.drawable.highlight));
                highlightView9.setBackground(null);
                highlightView10.setBackground(null);
                highlightView11.setBackground(null);
                highlightView12.setBackground(null);
                highlightView13.setBackground(null);
                highlightView14.setBackground(null);
                highlightView15.setBackground(null);
                highlightView16.setBackground(null);
                highlightView17.setBackground(null);
                highlightView17.setBackground(null);
                highlightView18.setBackground(null);
                highlightView19.setBackground(null);
                highlightView20.setBackground(null);
                highlightView21.setBackground(null);
                highlightView22.setBackground(null);
                highlightView23.setBackground(null);
                highlightView24.setBackground(null);
                highlightView24.setBackground(null);
                highlightView25.setBackground(null);
                highlightView26.setBackground(null);
                highlightView27.setBackground(null);
                highlightView28.setBackground(null);
                highlightView29.setBackground(null);
                highlightView30.setBackground(null);
                break;
            // Repeating index 9 re-applies the same state. View9 gets a freshly looked-up
            // highlight drawable and the other views stay without a background.
            case 9:
                highlightView1.setBackground(null);
                highlightView2.setBackground(null);
                highlightView3.setBackground(null);
                highlightView4.setBackground(null);
                highlightView5.setBackground(null);
                highlightView6.setBackground(null);
                highlightView7.setBackground(null);
                highlightView8.setBackground(null);
                highlightView9.setBackground(getResources().getDrawable(R.drawable.highlight));
                highlightView10.setBackground(null);
                highlightView11.setBackground(null);
                highlightView12.setBackground(null);
                highlightView13.setBackground(null);
                highlightView14.setBackground(null);
                highlightView15.setBackground(null);
                highlightView16.setBackground(null);
                highlightView17.setBackground(null);
                highlightView17.setBackground(null);
                highlightView18.setBackground(null);
                highlightView19.setBackground(null);
                highlightView20.setBackground(null);
                highlightView21.setBackground(null);
                highlightView22.setBackground(null);
                highlightView23.setBackground(null);
                highlightView24.setBackground(null);
                highlightView24.setBackground(null);
                highlightView25.setBackground(null);
                highlightView26.setBackground(null);
                highlightView27.setBackground(null);
                highlightView28.setBackground(null);
                highlightView29.setBackground(null);
                highlightView30.setBackground(null);
                break;
            // Index 10 is the last field on the first declaration line. The one-to-one mapping
            // continues unchanged into the second line with 11.
            case 10:
                highlightView1.setBackground(null);
                highlightView2.setBackground(null);
                highlightView3.setBackground(null);
                highlightView4.setBackground(null);
                highlightView5.setBackground(null);
                highlightView6.setBackground(null);
                highlightView7.setBackground(null);
                highlightView8.setBackground(null);
                highlightView9.setBackground(null);
                highlightView10.setBackground(getResources().getDrawable(R.drawable.highlight));
                highlightView11.setBackground(null);
                highlightView12.setBackground(null);
                highlightView13.setBackground(null);
                highlightView14.setBackground(null);
                highlightView15.setBackground(null);
                highlightView16.setBackground(null);
                highlightView17.setBackground(null);
                highlightView17.setBackground(null);
                highlightView18.setBackground(null);
                highlightView19.setBackground(null);
                highlightView20.setBackground(null);
                highlightView21.setBackground(null);
                highlightView22.setBackground(null);
                highlightView23.setBackground(null);
                highlightView24.setBackground(null);
                highlightView24.setBackground(null);
                highlightView25.setBackground(null);
                highlightView26.setBackground(null);
                highlightView27.setBackground(null);
                highlightView28.setBackground(null);
                highlightView29.setBackground(null);
                highlightView30.setBackground(null);
                break;
            // Going from 1 to 11: highlightView1 is cleared on the first line of this branch, and
            // the ten writes after it reach the new selection.
            case 11:
                highlightView1.setBackground(null);
                highlightView2.setBackground(null);
                highlightView3.setBackground(null);
                highlightView4.setBackground(null);
                highlightView5.setBackground(null);
                highlightView6.setBackground(null);
                highlightView7.setBackground(null);
                highlightView8.setBackground(null);
                highlightView9.setBackground(null);
                highlightView10.setBackground(null);
                highlightView11.setBackground(getResources().getDrawable(R.drawable.highlight));
                highlightView12.setBackground(null);
                highlightView13.setBackground(null);
                highlightView14.setBackground(null);
                highlightView15.setBackground(null);
                highlightView16.setBackground(null);
                highlightView17.setBackground(null);
                highlightView17.setBackground(null);
                highlightView18.setBackground(null);
                highlightView19.setBackground(null);
                highlightView20.setBackground(null);
                highlightView21.setBackground(null);
                highlightView22.setBackground(null);
                highlightView23.setBackground(null);
                highlightView24.setBackground(null);
                highlightView24.setBackground(null);
                highlightView25.setBackground(null);
                highlightView26.setBackground(null);
                highlightView27.setBackground(null);
                highlightView28.setBackground(null);
                highlightView29.setBackground(null);
                highlightView30.setBackground(null);
                break;
            // For index 12, the eleven views before it and the eighteen after it are cleared. That
            // makes twenty-nine null writes and one highlight.
            case 12:
                highlightView1.setBackground(null);
                highlightView2.setBackground(null);
                highlightView3.setBackground(null);
                highlightView4.setBackground(null);
                highlightView5.setBackground(null);
                highlightView6.setBackground(null);
                highlightView7.setBackground(null);
                highlightView8.setBackground(null);
                highlightView9.setBackground(null);
                highlightView10.setBackground(null);
                highlightView11.setBackground(null);
                highlightView12.setBackground(getResources().getDrawable(R.drawable.highlight));
                highlightView13.setBackground(null);
                highlightView14.setBackground(null);
                highlightView15.setBackground(null);
                highlightView16.setBackground(null);
                highlightView17.setBackground(null);
                highlightView17.setBackground(null);
                highlightView18.setBackground(null);
                highlightView19.setBackground(null);
                highlightView20.setBackground(null);
                highlightView21.setBackground(null);
                highlightView22.setBackground(null);
                highlightView23.setBackground(null);
                highlightView24.setBackground(null);
                highlightView24.setBackground(null);
                highlightView25.setBackground(null);
                highlightView26.setBackground(null);
                highlightView27.setBackground(null);
                highlightView28.setBackground(null);
                highlightView29.setBackground(null);
                highlightView30.setBackground(null);
                break;
            // Index 13 follows the same pattern: the thirteenth view gets the drawable and every
            // other view is cleared, whichever one was lit before.
            case 13:
                highlightView1.setBackground(null);
                highlightView2.setBackground(null);
                highlightView3.setBackground(null);
                highlightView4.setBackground(null);
                highlightView5.setBackground(null);
                highlightView6.setBackground(null);
                highlightView7.setBackground(null);
                highlightView8.setBackground(null);
                highlightView9.setBackground(null);
                highlightView10.setBackground(null);
                highlightView11.setBackground(null);
                highlightView12.setBackground(null);
                highlightView13.setBackground(getResources().getDrawable(R.drawable.highlight));
                highlightView14.setBackground(null);
                highlightView15.setBackground(null);
                highlightView16.setBackground(null);
                highlightView17.setBackground(null);
                highlightView17.setBackground(null);
                highlightView18.setBackground(null);
                highlightView19.setBackground(null);
                highlightView20.setBackground(null);
                highlightView21.setBackground(null);
                highlightView22.setBackground(null);
                highlightView23.setBackground(null);
                highlightView24.setBackground(null);
                highlightView24.setBackground(null);
                highlightView25.setBackground(null);
                highlightView26.setBackground(null);
                highlightView27.setBackground(null);
                highlightView28.setBackground(null);
                highlightView29.setBackground(null);
                highlightView30.setBackground(null);
                break;
            // Going from 20 to 14: highlightView20 appears further down this branch with null, so
            // the earlier highlight does not survive the move.
            case 14:
                highlightView1.setBackground(null);
                highlightView2.setBackground(null);
                highlightView3.setBackground(null);
                highlightView4.setBackground(null);
                highlightView5.setBackground(null);
                highlightView6.setBackground(null);
                highlightView7.setBackground(null);
                highlightView8.setBackground(null);
                highlightView9.setBackground(null);
                highlightView10.setBackground(null);
                highlightView11.setBackground(null);
                highlightView12.setBackground(null);
                highlightView13.setBackground(null);
                highlightView14.setBackground(getResources().getDrawable(R.drawable.highlight));
                highlightView15.setBackground(null);
                highlightView16.setBackground(null);
                highlightView17.setBackground(null);
                highlightView18.setBackground(null);
                highlightView19.setBackground(null);
                highlightView20.setBackground(null);
                highlightView21.setBackground(null);
                highlightView22.setBackground(null);
                highlightView23.setBackground(null);
                highlightView24.setBackground(null);
                highlightView24.setBackground(null);
                highlightView25.setBackground(null);
                highlightView26.setBackground(null);
                highlightView27.setBackground(null);
                highlightView28.setBackground(null);
                highlightView29.setBackground(null);
                highlightView30.setBackground(null);
                break;
            // Index 15 sits in the middle of the range. Both the lower and the upper views are
            // cleared because the previous index could have been on either side.
            case 15:
                highlightView1.setBackground(null);
                highlightView2.setBackground(null);
                highlightView3.setBackground(null);
                highlightView4.setBackground(null);
                highlightView5.setBackground(null);
                highlightView6.setBackground(null);
                highlightView7.setBackground(null);
                highlightView8.setBackground(null);
                highlightView9.setBackground(null);
                highlightView10.setBackground(null);
                highlightView11.setBackground(null);
                highlightView12.setBackground(null);
                highlightView13.setBackground(null);
                highlightView14.setBackground(null);
                highlightView15.setBackground(getResources().getDrawable(R.drawable.highlight));
                highlightView16.setBackground(null);
                highlightView17.setBackground(null);
                highlightView18.setBackground(null);
                highlightView19.setBackground(null);
                highlightView20.setBackground(null);
                highlightView21.setBackground(null);
                highlightView22.setBackground(null);
                highlightView23.setBackground(null);
                highlightView24.setBackground(null);
                highlightView24.setBackground(null);
                highlightView25.setBackground(null);
                highlightView26.setBackground(null);
                highlightView27.setBackground(null);
                highlightView28.setBackground(null);
                highlightView29.setBackground(null);
                highlightView30.setBackground(null);
                break;
            // Index 16 highlights highlightView16. A view that had a background from its layout is
            // left with none after this branch.
            case 16:
                highlightView1.setBackground(null);
                highlightView2.setBackground(null);
                highlightView3.setBackground(null);
                highlightView4.setBackground(null);
                highlightView5.setBackground(null);
                highlightView6.setBackground(null);
                highlightView7.setBackground(null);
                highlightView8.setBackground(null);
                highlightView9.setBackground(null);
                highlightView10.setBackground(null);
                highlightView11.setBackground(null);
                highlightView12.setBackground(null);
                highlightView13.setBackground(null);
                highlightView14.setBackground(null);
                highlightView15.setBackground(null);
                highlightView16.setBackground(getResources().getDrawable(R.drawable.highlight));
                highlightView17.setBackground(null);
                highlightView18.setBackground(null);
                highlightView19.setBackground(null);
                highlightView20.setBackground(null);
                highlightView21.setBackground(null);
                highlightView22.setBackground(null);
                highlightView23.setBackground(null);
                highlightView24.setBackground(null);
                highlightView24.setBackground(null);
                highlightView25.setBackground(null);
                highlightView26.setBackground(null);
                highlightView27.setBackground(null);
                highlightView28.setBackground(null);
                highlightView29.setBackground(null);
                highlightView30.setBackground(null);
                break;
            // Going from 16 to 17: the write to highlightView16 just above the highlighted line is
            // what removes the old selection.
            case 17:
                highlightView1.setBackground(null);
                highlightView2.setBackground(null);
                highlightView3.setBackground(null);
                highlightView4.setBackground(null);
                highlightView5.setBackground(null);
                highlightView6.setBackground(null);
                highlightView7.setBackground(null);
                highlightView8.setBackground(null);
                highlightView9.setBackground(null);
                highlightView10.setBackground(null);
                highlightView11.setBackground(null);
                highlightView12.setBackground(null);
                highlightView13.setBackground(null);
                highlightView14.setBackground(null);
                highlightView15.setBackground(null);
                highlightView16.setBackground(null);
                highlightView17.setBackground(getResources().getDrawable(R.drawable.highlight));
                highlightView18.setBackground(null);
                highlightView19.setBackground(null);
                highlightView20.setBackground(null);
                highlightView21.setBackground(null);
                highlightView22.setBackground(null);
                highlightView23.setBackground(null);
                highlightView24.setBackground(null);
                highlightView24.setBackground(null);
                highlightView25.setBackground(null);
                highlightView26.setBackground(null);
                highlightView27.setBackground(null);
                highlightView28.setBackground(null);
                highlightView29.setBackground(null);
                highlightView30.setBackground(null);
                break;
            // For 18, the previous highlight is cleared regardless of its position, because all
            // other twenty-nine views are written with null.
            case 18:
                highlightView1.setBackground(null);
                highlightView2.setBackground(null);
                highlightView3.setBackground(null);
                highlightView4.setBackground(null);
                highlightView5.setBackground(null);
                highlightView6.setBackground(null);
                highlightView7.setBackground(null);
                highlightView8.setBackground(null);
                highlightView9.setBackground(null);
                highlightView10.setBackground(null);
                highlightView11.setBackground(null);
                highlightView12.setBackground(null);
                highlightView13.setBackground(null);
                highlightView14.setBackground(null);
                highlightView15.setBackground(null);
                highlightView16.setBackground(null);
                highlightView17.setBackground(null);
                highlightView18.setBackground(getResources().getDrawable(R.drawable.highlight));
                highlightView19.setBackground(null);
                highlightView20.setBackground(null);
                highlightView21.setBackground(null);
                highlightView22.setBackground(null);
                highlightView23.setBackground(null);
                highlightView24.setBackground(null);
                highlightView24.setBackground(null);
                highlightView25.setBackground(null);
                highlightView26.setBackground(null);
                highlightView27.setBackground(null);
                highlightView28.setBackground(null);
                highlightView29.setBackground(null);
                highlightView30.setBackground(null);
                break;
            // Index 19 lights the nineteenth view. Views 20 through 30 are still cleared even
            // though they come after it.
            case 19:
                highlightView1.setBackground(null);
                highlightView2.setBackground(null);
                highlightView3.setBackground(null);
                highlightView4.setBackground(null);
                highlightView5.setBackground(null);
                highlightView6.setBackground(null);
                highlightView7.setBackground(null);
                highlightView8.setBackground(null);
                highlightView9.setBackground(null);
                highlightView10.setBackground(null);
                highlightView11.setBackground(null);
                highlightView12.setBackground(null);
                highlightView13.setBackground(null);
                highlightView14.setBackground(null);
                highlightView15.setBackground(null);
                highlightView16.setBackground(null);
                highlightView17.setBackground(null);
                highlightView18.setBackground(null);
                highlightView19.setBackground(getResources().getDrawable(R.drawable.highlight));
                highlightView20.setBackground(null);
                highlightView21.setBackground(null);
                highlightView22.setBackground(null);
                highlightView23.setBackground(null);
                highlightView24.setBackground(null);
                highlightView24.setBackground(null);
                highlightView25.setBackground(null);
                highlightView26.setBackground(null);
                highlightView27.setBackground(null);
                highlightView28.setBackground(null);
                highlightView29.setBackground(null);
                highlightView30.setBackground(null);
                break;
            // Index 20 is the last field on the second declaration line. Views 21 to 30 below are
            // cleared like the rest.
            case 20:
                highlightView1.setBackground(null);
                highlightView2.setBackground(null);
                highlightView3.setBackground(null);
                highlightView4.setBackground(null);
                highlightView5.setBackground(null);
                highlightView6.setBackground(null);
                highlightView7.setBackground(null);
                highlightView8.setBackground(null);
                highlightView9.setBackground(null);
                highlightView10.setBackground(null);
                highlightView11.setBackground(null);
                highlightView12.setBackground(null);
                highlightView13.setBackground(null);
                highlightView14.setBackground(null);
                highlightView15.setBackground(null);
                highlightView16.setBackground(null);
                highlightView17.setBackground(null);
                highlightView18.setBackground(null);
                highlightView19.setBackground(null);
                highlightView20.setBackground(getResources().getDrawable(R.drawable.highlight));
                highlightView21.setBackground(null);
                highlightView22.setBackground(null);
                highlightView23.setBackground(null);
                highlightView24.setBackground(null);
                highlightView25.setBackground(null);
                highlightView26.setBackground(null);
                highlightView27.setBackground(null);
                highlightView28.setBackground(null);
                highlightView29.setBackground(null);
                highlightView30.setBackground(null);
                break;
            // Going from 5 to 21: highlightView5 near the top of this branch is set to null, and
            // view21 receives the drawable.
            case 21:
                highlightView1.setBackground(null);
                highlightView2.setBackground(null);
                highlightView3.setBackground(null);
                highlightView4.setBackground(null);
                highlightView5.setBackground(null);
                highlightView6.setBackground(null);
                highlightView7.setBackground(null);
                highlightView8.setBackground(null);
                highlightView9.setBackground(null);
                highlightView10.setBackground(null);
                highlightView11.setBackground(null);
                highlightView12.setBackground(null);
                highlightView13.setBackground(null);
                highlightView14.setBackground(null);
                highlightView15.setBackground(null);
                highlightView16.setBackground(null);
                highlightView17.setBackground(null);
                highlightView18.setBackground(null);
                highlightView19.setBackground(null);
                highlightView20.setBackground(null);
                highlightView21.setBackground(getResources().getDrawable(R.drawable.highlight));
                highlightView22.setBackground(null);
                highlightView23.setBackground(null);
                highlightView24.setBackground(null);
                highlightView25.setBackground(null);
                highlightView26.setBackground(null);
                highlightView27.setBackground(null);
                highlightView28.setBackground(null);
                highlightView29.setBackground(null);
                highlightView30.setBackground(null);
                break;
            // Index 22 highlights highlightView22. The remaining views from 23 to 30 are cleared
            // so that a higher previous index loses its highlight.
            case 22:
                highlightView1.setBackground(null);
                highlightView2.setBackground(null);
                highlightView3.setBackground(null);
                highlightView4.setBackground(null);
                highlightView5.setBackground(null);
                highlightView6.setBackground(null);
                highlightView7.setBackground(null);
                highlightView8.setBackground(null);
                highlightView9.setBackground(null);
                highlightView10.setBackground(null);
                highlightView11.setBackground(null);
                highlightView12.setBackground(null);
                highlightView13.setBackground(null);
                highlightView14.setBackground(null);
                highlightView15.setBackground(null);
                highlightView16.setBackground(null);
                highlightView17.setBackground(null);
                highlightView18.setBackground(null);
                highlightView19.setBackground(null);
                highlightView20.setBackground(null);
                highlightView21.setBackground(null);
                highlightView22.setBackground(getResources().getDrawable(R.drawable.highlight));
                highlightView23.setBackground(null);
                highlightView24.setBackground(null);
                highlightView25.setBackground(null);
                highlightView26.setBackground(null);
                highlightView27.setBackground(null);
                highlightView28.setBackground(null);
                highlightView29.setBackground(null);
                highlightView30.setBackground(null);
                break;
            // For 23, the branch writes all thirty views, so calling it again after a failed or
            // partial earlier call still ends in the intended state.
            case 23:
                highlightView1.setBackground(null);
                highlightView2.setBackground(null);
                highlightView3.setBackground(null);
                highlightView4.setBackground(null);
                highlightView5.setBackground(null);
                highlightView6.setBackground(null);
                highlightView7.setBackground(null);
                highlightView8.setBackground(null);
                highlightView9.setBackground(null);
                highlightView10.setBackground(null);
                highlightView11.setBackground(null);
                highlightView12.setBackground(null);
                highlightView13.setBackground(null);
                highlightView14.setBackground(null);
                highlightView15.setBackground(null);
                highlightView16.setBackground(null);
                highlightView17.setBackground(null);
                highlightView18.setBackground(null);
                highlightView19.setBackground(null);
                highlightView20.setBackground(null);
                highlightView21.setBackground(null);
                highlightView22.setBackground(null);
                highlightView23.setBackground(getResources().getDrawable(R.drawable.highlight));
                highlightView24.setBackground(null);
                highlightView25.setBackground(null);
                highlightView26.setBackground(null);
                highlightView27.setBackground(null);
                highlightView28.setBackground(null);
                highlightView29.setBackground(null);
                highlightView30.setBackground(null);
                break;
            // Going from 25 to 24: the write to highlightView25 on the line after the highlighted
            // one clears the old choice.
            case 24:
                highlightView1.setBackground(null);
                highlightView2.setBackground(null);
                highlightView3.setBackground(null);
                highlightView4.setBackground(null);
                highlightView5.setBackground(null);
                highlightView6.setBackground(null);
                highlightView7.setBackground(null);
                highlightView8.setBackground(null);
                highlightView9.setBackground(null);
                highlightView10.setBackground(null);
                highlightView11.setBackground(null);
                highlightView12.setBackground(null);
                highlightView13.setBackground(null);
                highlightView14.setBackground(null);
                highlightView15.setBackground(null);
                highlightView16.setBackground(null);
                highlightView17.setBackground(null);
                highlightView18.setBackground(null);
                highlightView19.setBackground(null);
                highlightView20.setBackground(null);
                highlightView21.setBackground(null);
                highlightView22.setBackground(null);
                highlightView23.setBackground(null);
                highlightView24.setBackground(getResources().getDrawable(R.drawable.highlight));
                highlightView25.setBackground(null);
                highlightView26.setBackground(null);
                highlightView27.setBackground(null);
                highlightView28.setBackground(null);
                highlightView29.setBackground(null);
                highlightView30.setBackground(null);
                break;
            // Index 25 lights the twenty-fifth view. The other twenty-nine, including those set
            // from the layout, lose any background they had.
            case 25:
                highlightView1.setBackground(null);
                highlightView2.setBackground(null);
                highlightView3.setBackground(null);
                highlightView4.setBackground(null);
                highlightView5.setBackground(null);
                highlightView6.setBackground(null);
                highlightView7.setBackground(null);
                highlightView8.setBackground(null);
                highlightView9.setBackground(null);
                highlightView10.setBackground(null);
                highlightView11.setBackground(null);
                highlightView12.setBackground(null);
                highlightView13.setBackground(null);
                highlightView14.setBackground(null);
                highlightView15.setBackground(null);
                highlightView16.setBackground(null);
                highlightView17.setBackground(null);
                highlightView18.setBackground(null);
                highlightView19.setBackground(null);
                highlightView20.setBackground(null);
                highlightView21.setBackground(null);
                highlightView22.setBackground(null);
                highlightView23.setBackground(null);
                highlightView24.setBackground(null);
                highlightView25.setBackground(getResources().getDrawable(R.drawable.highlight));
                highlightView26.setBackground(null);
                highlightView27.setBackground(null);
                highlightView28.setBackground(null);
                highlightView29.setBackground(null);
                highlightView30.setBackground(null);
                break;
            // Index 26 highlights highlightView26. Its neighbours 25 and 27 are cleared like every
            // other view.
            case 26:
                highlightView1.setBackground(null);
                highlightView2.setBackground(null);
                highlightView3.setBackground(null);
                highlightView4.setBackground(null);
                highlightView5.setBackground(null);
                highlightView6.setBackground(null);
                highlightView7.setBackground(null);
                highlightView8.setBackground(null);
                highlightView9.setBackground(null);
                highlightView10.setBackground(null);
                highlightView11.setBackground(null);
                highlightView12.setBackground(null);
                highlightView13.setBackground(null);
                highlightView14.setBackground(null);
                highlightView15.setBackground(null);
                highlightView16.setBackground(null);
                highlightView17.setBackground(null);
                highlightView18.setBackground(null);
                highlightView19.setBackground(null);
                highlightView20.setBackground(null);
                highlightView21.setBackground(null);
                highlightView22.setBackground(null);
                highlightView23.setBackground(null);
                highlightView24.setBackground(null);
                highlightView25.setBackground(null);
                highlightView26.setBackground(getResources().getDrawable(R.drawable.highlight));
                highlightView27.setBackground(null);
                highlightView28.setBackground(null);
                highlightView29.setBackground(null);
                highlightView30.setBackground(null);
                break;
            // Going from 2 to 27: highlightView2 near the top is set to null, so only view27 shows
            // the highlight after this call.
            case 27:
                highlightView1.setBackground(null);
                highlightView2.setBackground(null);
                highlightView3.setBackground(null);
                highlightView4.setBackground(null);
                highlightView5.setBackground(null);
                highlightView6.setBackground(null);
                highlightView7.setBackground(null);
                highlightView8.setBackground(null);
                highlightView9.setBackground(null);
                highlightView10.setBackground(null);
                highlightView11.setBackground(null);
                highlightView12.setBackground(null);
                highlightView13.setBackground(null);
                highlightView14.setBackground(null);
                highlightView15.setBackground(null);
                highlightView16.setBackground(null);
                highlightView17.setBackground(null);
                highlightView18.setBackground(null);
                highlightView19.setBackground(null);
                highlightView20.setBackground(null);
                highlightView21.setBackground(null);
                highlightView22.setBackground(null);
                highlightView23.setBackground(null);
                highlightView24.setBackground(null);
                highlightView25.setBackground(null);
                highlightView26.setBackground(null);
                highlightView27.setBackground(getResources().getDrawable(R.drawable.highlight));
                highlightView28.setBackground(null);
                highlightView29.setBackground(null);
                highlightView30.setBackground(null);
                break;
            // For 28, the only non-null write is the highlight on the twenty-eighth view. The
            // other views end with no background.
            case 28:
                highlightView1.setBackground(null);
                highlightView2.setBackground(null);
                highlightView3.setBackground(null);
                highlightView4.setBackground(null);
                highlightView5.setBackground(null);
                highlightView6.setBackground(null);
                highlightView7.setBackground(null);
                highlightView8.setBackground(null);
                highlightView9.setBackground(null);
                highlightView10.setBackground(null);
                highlightView11.setBackground(null);
                highlightView12.setBackground(null);
                highlightView13.setBackground(null);
                highlightView14.setBackground(null);
                highlightView15.setBackground(null);
                highlightView16.setBackground(null);
                highlightView17.setBackground(null);
                highlightView18.setBackground(null);
                highlightView19.setBackground(null);
                highlightView20.setBackground(null);
                highlightView21.setBackground(null);
                highlightView22.setBackground(null);
                highlightView23.setBackground(null);
                highlightView24.setBackground(null);
                highlightView25.setBackground(null);
                highlightView26.setBackground(null);
                highlightView27.setBackground(null);
                highlightView28.setBackground(getResources().getDrawable(R.drawable.highlight));
                highlightView29.setBackground(null);
                highlightView30.setBackground(null);
                break;
            // Index 29 lights the second-to-last view. highlightView30 after it is still cleared
            // in case it held the previous highlight.
            case 29:
                highlightView1.setBackground(null);
                highlightView2.setBackground(null);
                highlightView3.setBackground(null);
                highlightView4.setBackground(null);
                highlightView5.setBackground(null);
                highlightView6.setBackground(null);
                highlightView7.setBackground(null);
                highlightView8.setBackground(null);
                highlightView9.setBackground(null);
                highlightView10.setBackground(null);
                highlightView11.setBackground(null);
                highlightView12.setBackground(null);
                highlightView13.setBackground(null);
                highlightView14.setBackground(null);
                highlightView15.setBackground(null);
                highlightView16.setBackground(null);
                highlightView17.setBackground(null);
                highlightView18.setBackground(null);
                highlightView19.setBackground(null);
                highlightView20.setBackground(null);
                highlightView21.setBackground(null);
                highlightView22.setBackground(null);
                highlightView23.setBackground(null);
                highlightView24.setBackground(null);
                highlightView25.setBackground(null);
                highlightView26.setBackground(null);
                highlightView27.setBackground(null);
                highlightView28.setBackground(null);
                highlightView29.setBackground(getResources().getDrawable(R.drawable.highlight));
                highlightView30.setBackground(null);
                break;
            // 30 is the largest index handled here. With 31 or more, the switch matches nothing
            // and every view keeps its current background.
            case 30:
                highlightView1.setBackground(null);
                highlightView2.setBackground(null);
                highlightView3.setBackground(null);
                highlightView4.setBackground(null);
                highlightView5.setBackground(null);
                highlightView6.setBackground(null);
                highlightView7.setBackground(null);
                highlightView8.setBackground(null);
                highlightView9.setBackground(null);
                highlightView10.setBackground(null);
                highlightView11.setBackground(null);
                highlightView12.setBackground(null);
                highlightView13.setBackground(null);
                highlightView14.setBackground(null);
                highlightView15.setBackground(null);
                highlightView16.setBackground(null);
                highlightView17.setBackground(null);
                highlightView18.setBackground(null);
                highlightView19.setBackground(null);
                highlightView20.setBackground(null);
                highlightView21.setBackground(null);
                highlightView22.setBackground(null);
                highlightView23.setBackground(null);
                highlightView24.setBackground(null);
                highlightView25.setBackground(null);
                highlightView26.setBackground(null);
                highlightView27.setBackground(null);
                highlightView28.setBackground(null);
                highlightView29.setBackground(null);
                highlightView30.setBackground(getResources().getDrawable(R.drawable.highlight));
                break;
        }
    }


}
