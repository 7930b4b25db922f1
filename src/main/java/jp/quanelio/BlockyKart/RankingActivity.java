package jp.quanelio.BlockyKart;

/**
 * Link of the activity chain between RepActivity and the ad activities. No file calls a member
 * of its own, so it holds none.
 */
public class RankingActivity extends RepActivity {
}
