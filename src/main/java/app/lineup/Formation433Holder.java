/*
 * Stores, for one RecyclerView row, direct references to the views that render a numbered lineup:
 * a team-number label, a share image, and a badge with a name and a credit text for each player
 * slot. The constructor resolves each view once by resource id, and later binding reads the public
 * fields rather than calling findViewById again. Its slots are one gk, four defender, three mid
 * and three st, eleven in total. Unlike holders with three defender slots, it also reads the
 * defender4 ids, and it has no mid4 field.
 */
package app.lineup;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrelix.dreamteamgenerator.R;

import ru.nikartm.support.ImageBadgeView;

/**
 * Only view references live here, all set in the constructor and exposed publicly for the code
 * that binds player data to a row.
 */
public class Formation433Holder extends RecyclerView.ViewHolder {
    public TextView teamNumber;
    public ImageView shareImage;
    /**
     * Views for one player are grouped by suffix: gk1Badge, gk1Name and gk1Credit form the gk
     * slot, and the defender, mid and st trios follow the same pattern.
     */
    public ImageBadgeView gk1Badge;
    public TextView gk1Name, gk1Credit;
    public ImageBadgeView defender1Badge, defender2Badge, defender3Badge, defender4Badge;
    public TextView defender1Name, defender1Credit, defender2Name, defender2Credit, defender3Name, defender3Credit, defender4Name, defender4Credit;
    public ImageBadgeView mid1Badge, mid2Badge, mid3Badge;
    public TextView mid1Name, mid1Credit, mid2Name, mid2Credit, mid3Name, mid3Credit;
    public ImageBadgeView st1Badge, st2Badge, st3Badge;
    public TextView st1Name, st1Credit, st2Name, st2Credit, st3Name, st3Credit;


    /**
     * itemView has to contain every id below. If an id is absent, findViewById yields null and the
     * field stays null until it is used; a view of the wrong class makes the cast fail with
     * ClassCastException.
     */
    public Formation433Holder(View itemView) {
        super(itemView);

        teamNumber = (TextView) itemView.findViewById(R.id.teamNumber);
        // The field name shareImage differs from its id, shareImageView; the id is what ties the
        // field to the layout.
        shareImage = (ImageView) itemView.findViewById(R.id.shareImageView);
        gk1Badge = (ImageBadgeView) itemView.findViewById(R.id.gk1);
        gk1Name = (TextView) itemView.findViewById(R.id.gk1Name);
        gk1Credit = (TextView) itemView.findViewById(R.id.gk1Credit);
        defender1Badge = (ImageBadgeView) itemView.findViewById(R.id.defender1);
        defender1Name = (TextView) itemView.findViewById(R.id.defender1Name);
        defender1Credit = (TextView) itemView.findViewById(R.id.defender1Credit);
        defender2Badge = (ImageBadgeView) itemView.findViewById(R.id.defender2);
        defender2Name = (TextView) itemView.findViewById(R.id.defender2Name);
        defender2Credit = (TextView) itemView.findViewById(R.id.defender2Credit);
        defender3Badge = (ImageBadgeView) itemView.findViewById(R.id.defender3);
        defender3Name = (TextView) itemView.findViewById(R.id.defender3Name);
        defender3Credit = (TextView) itemView.findViewById(R.id.defender3Credit);
        // defender4 is read here, so a layout without defender4, defender4Name and defender4Credit
        // leaves these fields null.
        defender4Badge = (ImageBadgeView) itemView.findViewById(R.id.defender4);
        defender4Name = (TextView) itemView.findViewById(R.id.defender4Name);
        defender4Credit = (TextView) itemView.findViewById(R.id.defender4Credit);
        mid1Badge = (ImageBadgeView) itemView.findViewById(R.id.mid1);
        mid1Name = (TextView) itemView.findViewById(R.id.mid1Name);
        mid1Credit = (TextView) itemView.findViewById(R.id.mid1Credit);
        mid2Badge = (ImageBadgeView) itemView.findViewById(R.id.mid2);
        mid2Name = (TextView) itemView.findViewById(R.id.mid2Name);
        mid2Credit = (TextView) itemView.findViewById(R.id.mid2Credit);
        mid3Badge = (ImageBadgeView) itemView.findViewById(R.id.mid3);
        mid3Name = (TextView) itemView.findViewById(R.id.mid3Name);
        mid3Credit = (TextView) itemView.findViewById(R.id.mid3Credit);
        // Three st slots close the lookups, making eleven trios (1 + 4 + 3 + 3).
        st1Badge = (ImageBadgeView) itemView.findViewById(R.id.st1);
        st1Name = (TextView) itemView.findViewById(R.id.st1Name);
        st1Credit = (TextView) itemView.findViewById(R.id.st1Credit);
        st2Badge = (ImageBadgeView) itemView.findViewById(R.id.st2);
        st2Name = (TextView) itemView.findViewById(R.id.st2Name);
        st2Credit = (TextView) itemView.findViewById(R.id.st2Credit);
        st3Badge = (ImageBadgeView) itemView.findViewById(R.id.st3);
        st3Name = (TextView) itemView.findViewById(R.id.st3Name);
        st3Credit = (TextView) itemView.findViewById(R.id.st3Credit);

    }
}
