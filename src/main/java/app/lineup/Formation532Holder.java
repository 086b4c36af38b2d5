/*
 * Holds direct references to the widgets of one 5-3-2 lineup card, looked up once when the holder
 * is created so a RecyclerView adapter can reuse them on each bind. There are eleven player slots
 * (one goalkeeper, five defenders, three midfielders and two strikers), each with a badge, a name
 * and a credit field. The card also has a team number and a share image.
 */
package app.lineup;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrelix.dreamteamgenerator.R;

import ru.nikartm.support.ImageBadgeView;

public class Formation532Holder extends RecyclerView.ViewHolder {
    public TextView teamNumber;
    public ImageView shareImage;
    /**
     * Slot fields follow the pattern of role, index, then Badge, Name or Credit. The same ids,
     * such as gk1 and defender1, recur in the other formation holders.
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
    public ImageBadgeView st1Badge;
    public TextView st1Name;
    public TextView st1Credit;
    public ImageBadgeView st2Badge;
    public TextView st2Name;
    public TextView st2Credit;

    /**
     * The passed view must contain every id looked up below, or the matching field stays null and
     * fails only when it is touched. Each lookup is independent, so their order has no effect.
     */
    public Formation532Holder(View view) {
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

        defender5Badge = view.findViewById(R.id.defender5);
        defender5Name = view.findViewById(R.id.defender5Name);
        defender5Credit = view.findViewById(R.id.defender5Credit);

        mid1Badge = view.findViewById(R.id.mid1);
        mid1Name = view.findViewById(R.id.mid1Name);
        mid1Credit = view.findViewById(R.id.mid1Credit);

        mid2Badge = view.findViewById(R.id.mid2);
        mid2Name = view.findViewById(R.id.mid2Name);
        mid2Credit = view.findViewById(R.id.mid2Credit);

        // Strikers are found before the third midfielder here. Moving mid3 back into sequence
        // would change nothing.
        st1Badge = view.findViewById(R.id.st1);
        st1Name = view.findViewById(R.id.st1Name);
        st1Credit = view.findViewById(R.id.st1Credit);

        // Among the three formation holders, only this one has a second striker slot.
        st2Badge = view.findViewById(R.id.st2);
        st2Name = view.findViewById(R.id.st2Name);
        st2Credit = view.findViewById(R.id.st2Credit);

        // This completes the three-man midfield. Without these lookups, mid3Badge, mid3Name and
        // mid3Credit would stay null.
        mid3Badge = view.findViewById(R.id.mid3);
        mid3Name = view.findViewById(R.id.mid3Name);
        mid3Credit = view.findViewById(R.id.mid3Credit);
    }
}
