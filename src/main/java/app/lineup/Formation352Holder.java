/*
 * Caches the views of one RecyclerView row showing a numbered lineup: a team-number label, a share
 * image, and a badge, name and credit view for each slot. Each view is looked up once by id when
 * the holder is built and kept in a public field for later binding. This is the only holder here
 * with a mid5 slot; its slots are one gk, three defender, five mid and two st, eleven in all, so
 * its layout must supply mid5 ids and no st3 ids are read.
 */
package app.lineup;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrelix.dreamteamgenerator.R;

import ru.nikartm.support.ImageBadgeView;

/**
 * Fields are assigned only in the constructor and are public, so whatever binds a row reaches the
 * views directly through them.
 */
public class Formation352Holder extends RecyclerView.ViewHolder {
    public TextView teamNumber;
    public ImageView shareImage;
    /**
     * A slot's badge, name and credit fields share one suffix, such as gk1Badge, gk1Name and
     * gk1Credit for the same player.
     */
    public ImageBadgeView gk1Badge;
    public TextView gk1Name, gk1Credit;
    public ImageBadgeView defender1Badge, defender2Badge, defender3Badge;
    public TextView defender1Name, defender1Credit, defender2Name, defender2Credit, defender3Name, defender3Credit;
    public ImageBadgeView mid1Badge, mid2Badge, mid3Badge, mid4Badge, mid5Badge;
    public TextView mid1Name, mid1Credit, mid2Name, mid2Credit, mid3Name, mid3Credit, mid4Name, mid4Credit, mid5Name, mid5Credit;
    public ImageBadgeView st1Badge, st2Badge;
    public TextView st1Name, st1Credit, st2Name, st2Credit;


    /**
     * The layout passed in must hold every id below. For a missing id, findViewById returns null
     * and the field stays null; for a view of another type, the cast throws ClassCastException
     * during construction.
     */
    public Formation352Holder(View itemView) {
        super(itemView);

        teamNumber = (TextView) itemView.findViewById(R.id.teamNumber);
        // The id is shareImageView although the field is shareImage, so it is the id that must
        // match the layout.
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
        // mid5 needs its own ids (mid5, mid5Name, mid5Credit) in the row layout, since this holder
        // reads five mid slots.
        mid5Badge = (ImageBadgeView) itemView.findViewById(R.id.mid5);
        mid5Name = (TextView) itemView.findViewById(R.id.mid5Name);
        mid5Credit = (TextView) itemView.findViewById(R.id.mid5Credit);
        // Only two st slots follow, which keeps the total at eleven trios (1 + 3 + 5 + 2).
        st1Badge = (ImageBadgeView) itemView.findViewById(R.id.st1);
        st1Name = (TextView) itemView.findViewById(R.id.st1Name);
        st1Credit = (TextView) itemView.findViewById(R.id.st1Credit);
        st2Badge = (ImageBadgeView) itemView.findViewById(R.id.st2);
        st2Name = (TextView) itemView.findViewById(R.id.st2Name);
        st2Credit = (TextView) itemView.findViewById(R.id.st2Credit);

    }
}
