/*
 * Holds, for one list row, the views that an adapter binds. There are ten header views, covering
 * the team number, a share image, the coin and unlock texts, and the unlock, upgrade and subscribe
 * buttons, plus eleven player slots. The slots are one wk, four batsman, one all and five bowler
 * slots, each a badge image with name and credit text views. All 43 references are found once in
 * the constructor and kept in public, non-final fields.
 */
package app.melnofen.holder;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrelix.dreamteamgenerator.R;

import ru.nikartm.support.ImageBadgeView;

public class TeamSlotsViewHolder extends RecyclerView.ViewHolder {
    /**
     * The transparent image and shareImageView are only located by id here; nothing in this class
     * sets their content or listeners.
     */
    public ImageView transparentView;
    public ImageView shareImageView;
    public TextView unlockTextView;
    public TextView coinsTextView;
    public Button unlockButton;
    public TextView teamNumberView;
    public TextView orTextView;
    public Button upgradeButton;
    public TextView orTxtView;
    public Button subscribeButton;
    /**
     * Slot fields come in trios of badge, name and credit whose ids share the slot prefix, such as
     * wk1, wk1Name and wk1Credit.
     */
    public ImageBadgeView wk1Badge;
    public TextView wk1NameView;
    public TextView wk1CreditView;
    public ImageBadgeView batsman1Badge;
    public TextView batsman1NameView;
    public TextView batsman1CreditView;
    public ImageBadgeView batsman2Badge;
    public TextView batsman2NameView;
    public TextView batsman2CreditView;
    public ImageBadgeView batsman3Badge;
    public TextView batsman3NameView;
    public TextView batsman3CreditView;
    public ImageBadgeView batsman4Badge;
    public TextView batsman4NameView;
    public TextView batsman4CreditView;
    /**
     * There is a single all slot here, and the bowler slots that follow run to five, whereas
     * SquadViewHolder has two all slots, five batsmen and three bowlers.
     */
    public ImageBadgeView all1Badge;
    public TextView all1NameView;
    public TextView all1CreditView;
    public ImageBadgeView bowler1Badge;
    public TextView bowler1NameView;
    public TextView bowler1CreditView;
    public ImageBadgeView bowler2Badge;
    public TextView bowler2NameView;
    public TextView bowler2CreditView;
    public ImageBadgeView bowler3Badge;
    public TextView bowler3NameView;
    public TextView bowler3CreditView;
    public ImageBadgeView bowler4Badge;
    public TextView bowler4NameView;
    public TextView bowler4CreditView;
    public ImageBadgeView bowler5Badge;
    public TextView bowler5NameView;
    public TextView bowler5CreditView;

    /**
     * Each findViewById searches the row's view tree, so all lookups are done once here rather
     * than on every bind; a missing id leaves its field null.
     */
    public TeamSlotsViewHolder(View view) {
        super(view);
        transparentView = view.findViewById(R.id.transparent);
        shareImageView = view.findViewById(R.id.shareImageView);
        unlockTextView = view.findViewById(R.id.unlockText);
        coinsTextView = view.findViewById(R.id.coinsText);
        unlockButton = view.findViewById(R.id.unlock_button);
        teamNumberView = view.findViewById(R.id.teamNumber);
        orTextView = view.findViewById(R.id.orText);
        upgradeButton = view.findViewById(R.id.upgrade_button);
        orTxtView = view.findViewById(R.id.orTxt);
        subscribeButton = view.findViewById(R.id.subscribe_button);
        wk1Badge = view.findViewById(R.id.wk1);
        wk1NameView = view.findViewById(R.id.wk1Name);
        wk1CreditView = view.findViewById(R.id.wk1Credit);
        batsman1Badge = view.findViewById(R.id.batsman1);
        batsman1NameView = view.findViewById(R.id.batsman1Name);
        batsman1CreditView = view.findViewById(R.id.batsman1Credit);
        batsman2Badge = view.findViewById(R.id.batsman2);
        batsman2NameView = view.findViewById(R.id.batsman2Name);
        batsman2CreditView = view.findViewById(R.id.batsman2Credit);
        batsman3Badge = view.findViewById(R.id.batsman3);
        batsman3NameView = view.findViewById(R.id.batsman3Name);
        batsman3CreditView = view.findViewById(R.id.batsman3Credit);
        batsman4Badge = view.findViewById(R.id.batsman4);
        batsman4NameView = view.findViewById(R.id.batsman4Name);
        batsman4CreditView = view.findViewById(R.id.batsman4Credit);
        all1Badge = view.findViewById(R.id.all1);
        all1NameView = view.findViewById(R.id.all1Name);
        all1CreditView = view.findViewById(R.id.all1Credit);
        // Bowler ids run from bowler1 to bowler5; the fourth and fifth trios exist only in this
        // holder, not in SquadViewHolder.
        bowler1Badge = view.findViewById(R.id.bowler1);
        bowler1NameView = view.findViewById(R.id.bowler1Name);
        bowler1CreditView = view.findViewById(R.id.bowler1Credit);
        bowler2Badge = view.findViewById(R.id.bowler2);
        bowler2NameView = view.findViewById(R.id.bowler2Name);
        bowler2CreditView = view.findViewById(R.id.bowler2Credit);
        bowler3Badge = view.findViewById(R.id.bowler3);
        bowler3NameView = view.findViewById(R.id.bowler3Name);
        bowler3CreditView = view.findViewById(R.id.bowler3Credit);
        bowler4Badge = view.findViewById(R.id.bowler4);
        bowler4NameView = view.findViewById(R.id.bowler4Name);
        bowler4CreditView = view.findViewById(R.id.bowler4Credit);
        bowler5Badge = view.findViewById(R.id.bowler5);
        bowler5NameView = view.findViewById(R.id.bowler5Name);
        bowler5CreditView = view.findViewById(R.id.bowler5Credit);
    }
}
