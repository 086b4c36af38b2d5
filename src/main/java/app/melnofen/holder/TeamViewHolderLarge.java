/*
 * Caches the child views of one team row for a RecyclerView adapter. It looks each view up once by
 * resource id in the constructor, so binding a recycled row only writes through these public
 * fields. The row has eleven player slots: two wk, four batsman, one all and four bowler. Each
 * slot is a badge, a name text and a credit text, below a header with a team number, share and
 * overlay images, and unlock, upgrade and subscribe controls.
 */
package app.melnofen.holder;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrelix.dreamteamgenerator.R;

import ru.nikartm.support.ImageBadgeView;

public class TeamViewHolderLarge extends RecyclerView.ViewHolder {

    public TextView teamNumber;

    public TextView unlockText;

    public TextView coinsText;

    public Button unlockButton;

    public TextView orText;

    public Button upgradeButton;

    public TextView orTxt;

    public Button subscribeButton;

    public ImageView shareImage;

    /**
     * Bound to R.id.transparent, not to an id named after the field.
     */
    public ImageView transparentOverlay;

    public ImageBadgeView wk1Badge;

    public TextView wk1Name;

    public TextView wk1Credit;

    public ImageBadgeView wk2Badge;

    public TextView wk2Name;

    public TextView wk2Credit;

    public ImageBadgeView batsman1Badge;

    public TextView batsman1Name;

    public TextView batsman1Credit;

    public ImageBadgeView batsman2Badge;

    public TextView batsman2Name;

    public TextView batsman2Credit;

    public ImageBadgeView batsman3Badge;

    public TextView batsman3Name;

    public TextView batsman3Credit;

    public ImageBadgeView batsman4Badge;

    public TextView batsman4Name;

    public TextView batsman4Credit;

    public ImageBadgeView all1Badge;

    public TextView all1Name;

    public TextView all1Credit;

    /**
     * This holder has a single all slot and adds bowler4, so code that walks the slots must follow
     * this holder's counts.
     */
    public ImageBadgeView bowler1Badge;

    public TextView bowler1Name;

    public TextView bowler1Credit;

    public ImageBadgeView bowler2Badge;

    public TextView bowler2Name;

    public TextView bowler2Credit;

    public ImageBadgeView bowler3Badge;

    public TextView bowler3Name;

    public TextView bowler3Credit;

    public ImageBadgeView bowler4Badge;

    public TextView bowler4Name;

    public TextView bowler4Credit;

    /**
     * The layout passed in must define every id used below. Any id it lacks yields a null field,
     * and no error is raised at this point.
     */
    public TeamViewHolderLarge(View itemView) {
        super(itemView);

        // There are no casts here because the generic findViewById infers its return type from the
        // target field. A view whose class does not match fails with ClassCastException on
        // assignment.
        teamNumber = itemView.findViewById(R.id.teamNumber);
        shareImage = itemView.findViewById(R.id.shareImageView);
        transparentOverlay = itemView.findViewById(R.id.transparent);
        unlockText = itemView.findViewById(R.id.unlockText);
        coinsText = itemView.findViewById(R.id.coinsText);
        unlockButton = itemView.findViewById(R.id.unlock_button);
        orText = itemView.findViewById(R.id.orText);
        upgradeButton = itemView.findViewById(R.id.upgrade_button);
        orTxt = itemView.findViewById(R.id.orTxt);
        subscribeButton = itemView.findViewById(R.id.subscribe_button);
        // Badge ids carry no suffix, while name and credit ids do. For example, R.id.wk1 sits
        // beside R.id.wk1Name and R.id.wk1Credit.
        wk1Badge = itemView.findViewById(R.id.wk1);
        wk1Name = itemView.findViewById(R.id.wk1Name);
        wk1Credit = itemView.findViewById(R.id.wk1Credit);
        wk2Badge = itemView.findViewById(R.id.wk2);
        wk2Name = itemView.findViewById(R.id.wk2Name);
        wk2Credit = itemView.findViewById(R.id.wk2Credit);
        batsman1Badge = itemView.findViewById(R.id.batsman1);
        batsman1Name = itemView.findViewById(R.id.batsman1Name);
        batsman1Credit = itemView.findViewById(R.id.batsman1Credit);
        batsman2Badge = itemView.findViewById(R.id.batsman2);
        batsman2Name = itemView.findViewById(R.id.batsman2Name);
        batsman2Credit = itemView.findViewById(R.id.batsman2Credit);
        batsman3Badge = itemView.findViewById(R.id.batsman3);
        batsman3Name = itemView.findViewById(R.id.batsman3Name);
        batsman3Credit = itemView.findViewById(R.id.batsman3Credit);
        batsman4Badge = itemView.findViewById(R.id.batsman4);
        batsman4Name = itemView.findViewById(R.id.batsman4Name);
        batsman4Credit = itemView.findViewById(R.id.batsman4Credit);
        all1Badge = itemView.findViewById(R.id.all1);
        all1Name = itemView.findViewById(R.id.all1Name);
        all1Credit = itemView.findViewById(R.id.all1Credit);
        bowler1Badge = itemView.findViewById(R.id.bowler1);
        bowler1Name = itemView.findViewById(R.id.bowler1Name);
        bowler1Credit = itemView.findViewById(R.id.bowler1Credit);
        bowler2Badge = itemView.findViewById(R.id.bowler2);
        bowler2Name = itemView.findViewById(R.id.bowler2Name);
        bowler2Credit = itemView.findViewById(R.id.bowler2Credit);
        bowler3Badge = itemView.findViewById(R.id.bowler3);
        bowler3Name = itemView.findViewById(R.id.bowler3Name);
        bowler3Credit = itemView.findViewById(R.id.bowler3Credit);
        // Only this holder looks up the bowler4 ids, so its layout must contain them or these
        // three fields stay null.
        bowler4Badge = itemView.findViewById(R.id.bowler4);
        bowler4Name = itemView.findViewById(R.id.bowler4Name);
        bowler4Credit = itemView.findViewById(R.id.bowler4Credit);
    }
}
