/*
 * Main game table screen. update advances the controller and each table component, routes touch
 * events and reports whether a redraw is needed, and present draws the components back to front.
 * The components share the GameController and the static LayoutMetrics, which initManagers
 * computes before any component is initialised. onEnter must run on each entry to reset the
 * components and decide whether the local-game sex prompt is due. While that prompt is pending or
 * open, it also holds back the menu hint.
 */
package com.solrirel.game.doudizhu.activities.panel;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.solrirel.game.doudizhu.activities.CardAssets;
import com.solrirel.game.doudizhu.activities.dialogs.SexPickerDialog;
import com.solrirel.game.doudizhu.activities.game.GameHintManager;
import com.solrirel.game.doudizhu.activities.animation.AnimationManager;
import com.solrirel.game.doudizhu.activities.overlay.AddRemoveButtons;
import com.solrirel.game.doudizhu.activities.overlay.CardCounter;
import com.solrirel.game.doudizhu.activities.overlay.ClockView;
import com.solrirel.game.doudizhu.activities.overlay.GameEndScoreView;
import com.solrirel.game.doudizhu.activities.overlay.GameMenuButtons;
import com.solrirel.game.doudizhu.activities.overlay.MultipleView;
import com.solrirel.game.doudizhu.activities.overlay.NameBanner;
import com.solrirel.game.doudizhu.activities.overlay.NoteCardTime;
import com.solrirel.game.doudizhu.activities.overlay.PlayerPanel;
import com.solrirel.game.doudizhu.activities.overlay.RemoteRoundOverlay;
import com.solrirel.game.doudizhu.activities.overlay.RoundOverlay;
import com.solrirel.game.doudizhu.activities.overlay.TableCardController;
import com.solrirel.game.doudizhu.logic.GameController;
import com.solrirel.game.doudizhu.logic.GameSnapshot;
import com.solrirel.game.image.SpriteDrawer;
import com.solrirel.game.uiframework.Game;
import com.solrirel.game.uiframework.Graphics;
import com.solrirel.game.uiframework.Input;
import com.solrirel.game.uiframework.Screen;

import java.util.List;

public class GameScreen extends Screen {
	/**
	 * Records which element claimed the latest touch down, so that the following up and drag
	 * events reach only that element.
	 */
	private static enum Phase {
		CARDS, HEADER_BUTTONS, ANDROID_BUTTONS, OTHER;
	}

	private GameMenuButtons gameMenuButtons;
	private GameController gameData;
	private AddRemoveButtons addRemoveButtons;

	private Phase inputPhase = Phase.OTHER;
	private AnimationManager animationManager = new AnimationManager();
	private TableCardController tableCards = new TableCardController();
	private GameEndScoreView gameEndScore = new GameEndScoreView();
	private PlayerPanel playerPanel = new PlayerPanel();
	private MultipleView multipleView = new MultipleView();
	private RemoteRoundOverlay remoteRoundOverlay = new RemoteRoundOverlay();
	private NameBanner nameBanner = new NameBanner();
	private RoundOverlay roundOverlay = new RoundOverlay();
	private ClockView clockView = new ClockView();
	private CardCounter cardCounter = new CardCounter();
	private NoteCardTime noteCardTime = new NoteCardTime();

	private boolean firstFrame = true;
	private boolean needsSexPrompt;
	private boolean sexPromptShown;
	private Graphics graphics;
	private SharedPreferences preferences;
	/**
	 * -1 means the prompt delay has not started. The first update that needs the prompt stores the
	 * current time here.
	 */
	private long sexPromptWaitStart = -1L;

	public GameScreen(Game game, Context context, GameController gameData) {
		super(game, context);
		this.gameData = gameData;
		this.gameMenuButtons = new GameMenuButtons();
		this.addRemoveButtons = new AddRemoveButtons();

		this.preferences = context.getSharedPreferences("game",
				Context.MODE_PRIVATE);

		initManagers();
	}

	/**
	 * computeLayout runs first so the static metrics hold this display's values before the
	 * components are initialised and drawn.
	 */
	private void initManagers() {
		LayoutMetrics.computeLayout();

		addRemoveButtons.init(gameData);
		gameMenuButtons.init(context, gameData);
		tableCards.initialize(context, gameData);
		gameEndScore.init(gameData);
		playerPanel.init(gameData);
		remoteRoundOverlay.init(gameData);
		nameBanner.init(gameData);
		roundOverlay.init(gameData);
		multipleView.init(gameData);
		clockView.init();
		cardCounter.init(gameData);
		noteCardTime.init(gameData);
		animationManager.init(gameData);
	}

	public void onEnter() {
		firstFrame = true;
		// Only local games can prompt. The stored flag defaults to true and is cleared when the
		// prompt is dismissed, so the prompt appears until it has been closed once.
		if (gameData.getRoundState().getGameMode() == GameSnapshot.GameMode.LOCAL_GAME) {
			needsSexPrompt = preferences.getBoolean("not_set_sex",
					true);
		} else {
			needsSexPrompt = false;
		}

		tableCards.reset();
		gameMenuButtons.reset();
		animationManager.reset();
		gameEndScore.reset();
		multipleView.reset();
		playerPanel.reset();
	}

	@Override
	public boolean update(float dt) {
		boolean requestRefresh = false;

		// If local game, bring up the sex prompt
		if (needsSexPrompt && !sexPromptShown) {
			if (sexPromptWaitStart == -1L) {
				sexPromptWaitStart = System.currentTimeMillis();
			} else if (System.currentTimeMillis() - sexPromptWaitStart > 600L) {
				sexPromptShown = true;
				needsSexPrompt = false;
				new SexPickerDialog(context, sexPromptDismissListener).show();
			}
		}

		if (gameData.onTurnFinished()) {
			requestRefresh = true;
		}

		// Update Layout
		requestRefresh = playerPanel.update() || requestRefresh;
		// Each update call sits to the left of ||, so it runs every frame even when an earlier
		// component has already asked for a refresh.
		requestRefresh = tableCards.update() || requestRefresh;
		// The end score is only updated while the multiple view is idle
		boolean scoreChanged = multipleView.update();
		if (!scoreChanged) {
			scoreChanged = gameEndScore.update();
		}
		requestRefresh = scoreChanged || requestRefresh;

		requestRefresh = animationManager.update() || requestRefresh;

		// Update buttons
		addRemoveButtons.updateAvailability();

		// Update overlays
		roundOverlay.updateState();
		remoteRoundOverlay.updateState();
		nameBanner.refreshState();

		// The menu hint is held back while the sex prompt is pending or on screen.
		gameMenuButtons.setHintDismissed(needsSexPrompt || sexPromptShown);

		List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
		if (touchEvents != null && touchEvents.size() != 0) {
			handleInputs(touchEvents);
			// Any touch input forces a redraw, even if no element claimed it.
			requestRefresh = true;
		}

		return requestRefresh;
	}

	private void handleInputs(List<Input.TouchEvent> touchEvents) {
		// Events are handled in arrival order, so a down followed by an up in the same batch
		// reaches the element that the down just picked. Downs are offered to the cards, then the
		// header buttons, then the add/remove buttons, and the first to accept owns the gesture.
		for (Input.TouchEvent event : touchEvents) {
			// A down event picks the owning element. Up and drag events go only to the element
			// picked by the latest down event.
			if (event.type == Input.TouchEvent.TOUCH_UP) {
				switch (inputPhase) {
				case CARDS:
					tableCards.onTouchUp(event);
					break;
				case HEADER_BUTTONS:
					gameMenuButtons.handleTouchUp(event);
					break;
				case ANDROID_BUTTONS:
					addRemoveButtons.onRelease(event);
					break;
				default:
					break;
				}
			} else if (event.type == Input.TouchEvent.TOUCH_DRAGGED) {
				// Drags only reach the cards. The buttons get only press and release.
				switch (inputPhase) {
				case CARDS:
					tableCards.onTouchDragged(event);
					break;
				default:
					break;
				}
			} else if (event.type == Input.TouchEvent.TOUCH_DOWN) {
				// Pick the element that receives the following events
				if (tableCards.onTouchDown(event)) {
					inputPhase = Phase.CARDS;
				} else if (gameMenuButtons.handleTouchDown(event)) {
					inputPhase = Phase.HEADER_BUTTONS;
				} else if (addRemoveButtons.onPress(event)) {
					inputPhase = Phase.ANDROID_BUTTONS;
				} else {
					// If no element accepts the down, later up and drag events are dropped until
					// the next down.
					inputPhase = Phase.OTHER;
				}
			}
		}
	}

	@Override
	public void present(float dt) {
		// Graphics is fetched each frame and kept in the field for drawBackground.
		graphics = game.getGraphics();

		drawBackground();

		// Later draws paint over earlier ones. The table cards cover the overlays, and the
		// animations, the multiple view and the clock sit on top of everything.
		addRemoveButtons.draw(graphics);
		playerPanel.draw(graphics);
		cardCounter.draw(graphics);
		noteCardTime.draw(graphics);
		drawOverlays(graphics);
		tableCards.draw(graphics);
		gameEndScore.draw(graphics);
		gameMenuButtons.draw(graphics);
		animationManager.draw(graphics);
		multipleView.draw(graphics);
		clockView.draw(graphics);

		// Runs the hint manager's entry step once per onEnter, after the first frame is drawn.
		if (firstFrame) {
			firstFrame = false;
			GameHintManager.getInstance().enterGameScreen();
		}
	}

	private void drawBackground() {
		SpriteDrawer image = CardAssets.getImage("background");
		image.setCanvas(graphics);
		image.drawRegion(0, 0, 0, 0, LayoutMetrics.screenWidth, LayoutMetrics.screenHeight);

		image = CardAssets.getImage("background_text");
		image.setCanvas(graphics);
		// Centres the text horizontally with its bottom edge on cardTop. For a 1280 px screen and
		// a 400 px image, x is 440.
		image.drawAt((LayoutMetrics.screenWidth - image.getImage().getWidth()) / 2,
				LayoutMetrics.cardTop - image.getImage().getHeight());
	}

	private void drawOverlays(Graphics graphics) {
		roundOverlay.draw(graphics);
		remoteRoundOverlay.draw(graphics);
		nameBanner.draw(graphics);
	}

	@Override
	public boolean onBackPressed() {
		// Back is ignored until the first frame has been presented, and the method returns true
		// either way.
		if (!firstFrame) {
			gameData.getActionHandler().handleBack();
		}
		return true;
	}

	@Override
	public void pause() {
		tableCards.pause();
		playerPanel.pause();
	}

	@Override
	public void resume() {
		tableCards.resume();
		playerPanel.resume();
	}

	@Override
	public void dispose() {
	}

	/**
	 * Clears the shown flag and stores the preference as false with a synchronous commit, so later
	 * onEnter calls no longer ask for the prompt.
	 */
	private DialogInterface.OnDismissListener sexPromptDismissListener = new DialogInterface.OnDismissListener() {

		@Override
		public void onDismiss(DialogInterface dialog) {
			sexPromptShown = false;
			preferences.edit().putBoolean("not_set_sex", false)
					.commit();
		}
	};
}
