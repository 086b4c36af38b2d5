/*
 * Looks up and keeps the views for one RecyclerView row that shows a numbered lineup: a
 * team-number label, a share image, and a badge, a name and a credit view per player slot. When
 * the holder is constructed, every view is found once by resource id and placed in a public field,
 * and binding code then uses those fields directly. Its slots are one gk, four defender, four mid
 * and two st, eleven in all, so its layout must have defender4 and mid4 ids and no st3 ids are
 * read.
 */
package app.lineup;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrelix.dreamteamgenerator.R;

import ru.nikartm.support.ImageBadgeView;

/**
 * The holder carries view references only. They are set once in the constructor, and because the
 * fields are public, any code filling a row depends on their exact names.
 */
public class Formation442Holder extends RecyclerView.ViewHolder {
    public TextView teamNumber;
    public ImageView shareImage;
    /**
     * Each player slot is a badge, a name and a credit field with the same suffix; gk1Badge,
     * gk1Name and gk1Credit, for example, belong to one player.
     */
    public ImageBadgeView gk1Badge;
    public TextView gk1Name, gk1Credit;
    public ImageBadgeView defender1Badge, defender2Badge, defender3Badge, defender4Badge;
    public TextView defender1Name, defender1Credit, defender2Name, defender2Credit, defender3Name, defender3Credit, defender4Name, defender4Credit;
    public ImageBadgeView mid1Badge, mid2Badge, mid3Badge, mid4Badge;
    public TextView mid1Name, mid1Credit, mid2Name, mid2Credit, mid3Name, mid3Credit, mid4Name, mid4Credit;
    public ImageBadgeView st1Badge, st2Badge;
    public TextView st1Name, st1Credit, st2Name, st2Credit;


    /**
     * Every id read below must exist in itemView. findViewById gives null for a missing id, and
     * that null shows up only when the field is used; a view of another class throws
     * ClassCastException at the cast.
     */
    public Formation442Holder(View itemView) {
        super(itemView);

        teamNumber = (TextView) itemView.findViewById(R.id.teamNumber);
        // The id shareImageView backs the field shareImage, so the layout must keep that id even
        // though the names differ.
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
        // The fourth defender slot requires defender4, defender4Name and defender4Credit in the
        // layout; without them these fields remain null.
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
        mid4Badge = (ImageBadgeView) itemView.findViewById(R.id.mid4);
        mid4Name = (TextView) itemView.findViewById(R.id.mid4Name);
        mid4Credit = (TextView) itemView.findViewById(R.id.mid4Credit);
        // Only two st slots are read, so the total stays at eleven trios (1 + 4 + 4 + 2).
        st1Badge = (ImageBadgeView) itemView.findViewById(R.id.st1);
        st1Name = (TextView) itemView.findViewById(R.id.st1Name);
        st1Credit = (TextView) itemView.findViewById(R.id.st1Credit);
        st2Badge = (ImageBadgeView) itemView.findViewById(R.id.st2);
        st2Name = (TextView) itemView.findViewById(R.id.st2Name);
        st2Credit = (TextView) itemView.findViewById(R.id.st2Credit);

    }
}
