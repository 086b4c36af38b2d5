/*
 * Keeps the widgets of one 5-4-1 lineup card, found once at construction, so code binding team
 * data can set text and images without repeated view-tree searches. The card shows a team number
 * and a share image, then eleven player slots: one goalkeeper, five defenders, four midfielders
 * and one striker. Each slot has a badge, a name and a credit text.
 */
package app.lineup;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrelix.dreamteamgenerator.R;

import ru.nikartm.support.ImageBadgeView;

public class Formation541Holder extends RecyclerView.ViewHolder {

    /**
     * These are card-level views. Every other field belongs to a numbered player slot.
     */
    public TextView teamNumber;
    public ImageView shareImage;
    /**
     * Each slot contributes three fields sharing one prefix. Adding a slot means adding a field
     * triple, a lookup triple and matching layout ids.
     */
    public ImageBadgeView gk1Badge;
    public TextView gk1Name, gk1Credit;
    public ImageBadgeView defender1Badge;
    public TextView defender1Name;
    public TextView defender1Credit;
    public ImageBadgeView defender2Badge;
    public TextView defender2Name;
    public TextView defender2Credit;
    public ImageBadgeView defender3Badge;
    public TextView defender3Name;
    public TextView defender3Credit;
    public ImageBadgeView defender4Badge;
    public TextView defender4Name;
    public TextView defender4Credit;
    public ImageBadgeView defender5Badge;
    public TextView defender5Name;
    public TextView defender5Credit;
    public ImageBadgeView mid1Badge;
    public TextView mid1Name;
    public TextView mid1Credit;
    public ImageBadgeView mid2Badge;
    public TextView mid2Name;
    public TextView mid2Credit;
    public ImageBadgeView mid3Badge;
    public TextView mid3Name;
    public TextView mid3Credit;
    public ImageBadgeView mid4Badge;
    public TextView mid4Name;
    public TextView mid4Credit;
    public ImageBadgeView st1Badge;
    public TextView st1Name;
    public TextView st1Credit;

    /**
     * Every id below must exist in the inflated layout. A missing id leaves its field null, and
     * the failure only appears when that field is used.
     */
    public Formation541Holder(View view) {
        super(view);
        teamNumber = view.findViewById(R.id.teamNumber);
        shareImage = view.findViewById(R.id.shareImageView);
        gk1Badge = view.findViewById(R.id.gk1);
        gk1Name = view.findViewById(R.id.gk1Name);
        gk1Credit = view.findViewById(R.id.gk1Credit);

        defender1Badge = view.findViewById(R.id.defender1);
        defender1Name = view.findViewById(R.id.defender1Name);
        defender1Credit = view.findViewById(R.id.defender1Credit);

        defender2Badge = view.findViewById(R.id.defender2);
        defender2Name = view.findViewById(R.id.defender2Name);
        defender2Credit = view.findViewById(R.id.defender2Credit);

        defender3Badge = view.findViewById(R.id.defender3);
        defender3Name = view.findViewById(R.id.defender3Name);
        defender3Credit = view.findViewById(R.id.defender3Credit);

        defender4Badge = view.findViewById(R.id.defender4);
        defender4Name = view.findViewById(R.id.defender4Name);
        defender4Credit = view.findViewById(R.id.defender4Credit);

        // A fifth defender, shared with the 5-3-2 holder, sets this back line apart from the 4-5-1
        // holder.
        defender5Badge = view.findViewById(R.id.defender5);
        defender5Name = view.findViewById(R.id.defender5Name);
        defender5Credit = view.findViewById(R.id.defender5Credit);

        mid1Badge = view.findViewById(R.id.mid1);
        mid1Name = view.findViewById(R.id.mid1Name);
        mid1Credit = view.findViewById(R.id.mid1Credit);

        mid2Badge = view.findViewById(R.id.mid2);
        mid2Name = view.findViewById(R.id.mid2Name);
        mid2Credit = view.findViewById(R.id.mid2Credit);

        mid3Badge = view.findViewById(R.id.mid3);
        mid3Name = view.findViewById(R.id.mid3Name);
        mid3Credit = view.findViewById(R.id.mid3Credit);

        // There are four midfielders here, against five in 4-5-1 and three in 5-3-2.
        mid4Badge = view.findViewById(R.id.mid4);
        mid4Name = view.findViewById(R.id.mid4Name);
        mid4Credit = view.findViewById(R.id.mid4Credit);

        // This is the single striker slot, so the layout needs no st2 id for this holder.
        st1Badge = view.findViewById(R.id.st1);
        st1Name = view.findViewById(R.id.st1Name);
        st1Credit = view.findViewById(R.id.st1Credit);
    }
}
