/*
 * Holds direct references to the views of one RecyclerView row that shows a team as eleven player
 * slots plus a row of header controls. The constructor looks every view up by resource id once.
 * Code that binds data to a reused holder can then set texts and images through these public
 * fields without searching the view tree again. The slots are wk1, batsman1 to batsman4, all1 and
 * all2, and bowler1 to bowler4. The layout passed in must contain each of these ids with a
 * matching view class.
 */
package app.melnofen.holder;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrelix.dreamteamgenerator.R;

import ru.nikartm.support.ImageBadgeView;

public class ExtendedTeamViewHolder extends RecyclerView.ViewHolder {

    /**
     * Header controls for the row; each field is set once in the constructor and read directly by
     * callers, since there are no getters.
     */
    public ImageView transparentView;
    public ImageView shareImageView;
    public TextView unlockText;
    public TextView coinsText;
    public TextView teamNumber;
    /**
     * orTxt and orText are two separate views bound to the different ids R.id.orTxt and
     * R.id.orText, so they cannot be merged into one field.
     */
    public TextView orTxt;
    public TextView orText;
    public Button unlockButton;
    public Button upgradeButton;
    public Button subscribeButton;

    /**
     * Each player slot is a triple of a badge image, a name text and a credit text, looked up
     * under ids that share the slot's prefix, for example wk1, wk1Name and wk1Credit.
     */
    public ImageBadgeView wk1;
    public TextView wk1Name;
    public TextView wk1Credit;


    public ImageBadgeView batsman1;
    public TextView batsman1Name;
    public TextView batsman1Credit;

    public ImageBadgeView batsman2;
    public TextView batsman2Name;
    public TextView batsman2Credit;

    public ImageBadgeView batsman3;
    public TextView batsman3Name;
    public TextView batsman3Credit;

    public ImageBadgeView batsman4;
    public TextView batsman4Name;
    public TextView batsman4Credit;

    public ImageBadgeView all1;
    public TextView all1Name;
    public TextView all1Credit;

    public ImageBadgeView all2;
    public TextView all2Name;
    public TextView all2Credit;



    public ImageBadgeView bowler1;
    public TextView bowler1Name;
    public TextView bowler1Credit;


    public ImageBadgeView bowler2;
    public TextView bowler2Name;
    public TextView bowler2Credit;

    public ImageBadgeView bowler3;
    public TextView bowler3Name;
    public TextView bowler3Credit;

    /**
     * The bowler4 slot appears only in this holder, while TeamViewHolder has an all3 slot instead,
     * so both holders still add up to eleven slots.
     */
    public ImageBadgeView bowler4;
    public TextView bowler4Name;
    public TextView bowler4Credit;

    /**
     * itemView must be the inflated row view. For an id absent from that layout, findViewById
     * returns null and the field stays null. A view of a different class makes the cast throw
     * ClassCastException while the holder is being created.
     */
    public ExtendedTeamViewHolder(View itemView) {
        // Must come first, as Java requires; it stores the row in ViewHolder.itemView, which this
        // holder reuses for every later bind.
        super(itemView);

        // The field name transparentView differs from its id, R.id.transparent, so search by the
        // id when tracing this view in the layout.
        transparentView = (ImageView) itemView.findViewById(R.id.transparent);
        shareImageView = (ImageView) itemView.findViewById(R.id.shareImageView);
        unlockText = (TextView) itemView.findViewById(R.id.unlockText);
        coinsText = (TextView) itemView.findViewById(R.id.coinsText);
        unlockButton = (Button) itemView.findViewById(R.id.unlock_button);
        upgradeButton = (Button) itemView.findViewById(R.id.upgrade_button);
        teamNumber = (TextView) itemView.findViewById(R.id.teamNumber);
        orText = (TextView) itemView.findViewById(R.id.orText);
        orTxt = (TextView) itemView.findViewById(R.id.orTxt);
        // Each lookup is independent of the others, so the order of these assignments can change
        // without effect.
        subscribeButton = (Button) itemView.findViewById(R.id.subscribe_button);

        // Wicket Keeper
        wk1 = (ImageBadgeView) itemView.findViewById(R.id.wk1);
        // Name and credit texts are kept per slot so a bind can fill both without touching the
        // badge image.
        wk1Name = (TextView) itemView.findViewById(R.id.wk1Name);
        wk1Credit = (TextView) itemView.findViewById(R.id.wk1Credit);


        // Batsman 1
        batsman1 = (ImageBadgeView) itemView.findViewById(R.id.batsman1);
        batsman1Name = (TextView) itemView.findViewById(R.id.batsman1Name);
        batsman1Credit = (TextView) itemView.findViewById(R.id.batsman1Credit);

        // Batsman 2
        batsman2 = (ImageBadgeView) itemView.findViewById(R.id.batsman2);
        batsman2Name = (TextView) itemView.findViewById(R.id.batsman2Name);
        batsman2Credit = (TextView) itemView.findViewById(R.id.batsman2Credit);

        // Batsman 3
        batsman3 = (ImageBadgeView) itemView.findViewById(R.id.batsman3);
        batsman3Name = (TextView) itemView.findViewById(R.id.batsman3Name);
        batsman3Credit = (TextView) itemView.findViewById(R.id.batsman3Credit);

        // Batsman 4
        batsman4 = (ImageBadgeView) itemView.findViewById(R.id.batsman4);
        batsman4Name = (TextView) itemView.findViewById(R.id.batsman4Name);
        batsman4Credit = (TextView) itemView.findViewById(R.id.batsman4Credit);

        // All Rounder 1
        all1 = (ImageBadgeView) itemView.findViewById(R.id.all1);
        all1Name = (TextView) itemView.findViewById(R.id.all1Name);
        all1Credit = (TextView) itemView.findViewById(R.id.all1Credit);

        // All Rounder 2
        all2 = (ImageBadgeView) itemView.findViewById(R.id.all2);
        all2Name = (TextView) itemView.findViewById(R.id.all2Name);
        all2Credit = (TextView) itemView.findViewById(R.id.all2Credit);

        // Bowler 1
        bowler1 = (ImageBadgeView) itemView.findViewById(R.id.bowler1);
        bowler1Name = (TextView) itemView.findViewById(R.id.bowler1Name);
        bowler1Credit = (TextView) itemView.findViewById(R.id.bowler1Credit);

        // Bowler 2
        bowler2 = (ImageBadgeView) itemView.findViewById(R.id.bowler2);
        bowler2Name = (TextView) itemView.findViewById(R.id.bowler2Name);
        bowler2Credit = (TextView) itemView.findViewById(R.id.bowler2Credit);

        // Bowler 3
        bowler3 = (ImageBadgeView) itemView.findViewById(R.id.bowler3);
        bowler3Name = (TextView) itemView.findViewById(R.id.bowler3Name);
        bowler3Credit = (TextView) itemView.findViewById(R.id.bowler3Credit);

        // Bowler 4
        bowler4 = (ImageBadgeView) itemView.findViewById(R.id.bowler4);
        // Last slot of this layout; adding a slot needs both a new field above and a matching
        // lookup here.
        bowler4Name = (TextView) itemView.findViewById(R.id.bowler4Name);
        bowler4Credit = (TextView) itemView.findViewById(R.id.bowler4Credit);

    }
}
