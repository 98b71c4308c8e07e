/*
 * Game activity that holds a stack of BaseScene screens and manages the audio, textures, ads and
 * Facebook login shared by the rest of the game. At start-up, the resource callback stores the
 * singleton and loads the splash texture, the menu music and the button sound. The scene callback
 * then shows the splash on a plain scene. createScene builds a scene, calls onLoad then onUnload,
 * starts or pauses the music, shows it and pushes it; replaceScene destroys the top first, and
 * popScene returns to the scene beneath. initSceneStack must run before any scene call, since
 * sceneStack starts null. loadTexture entries are reference-counted and freed by
 * unloadUnusedTextures after releaseTexture, while getCachedTexture regions are kept indefinitely.
 */
package com.raldavo.wordninja;

import android.app.ProgressDialog;
import android.content.Intent;
import android.view.KeyEvent;

import com.google.ads.c_2;
import com.google.ads.e_2;

import java.io.IOException;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import org.andengine.a.c.a_2;

public class WordNinjaActivity extends org.andengine.e.a.b implements
                                    c_2
{
	
	/**
	 * Set in the resource callback, so getInstance returns null until that has run.
	 */
	private static WordNinjaActivity instance;
	
	/**
	 * 480*5/3 = 800, so the camera and the engine options in f() both use 800 by 480.
	 */
	private static int screenWidth = 480*5/3;
	private static int screenHeight = 480;
	/**
	 * The top scene is the last element.
	 */
	private Vector sceneStack = null;
	ProgressDialog progressDialog = null;
	/**
	 * SIZE means no scene is pending; onResume replaces the current scene with any other value and
	 * then resets it to SIZE.
	 */
	private SceneType pendingScene = SceneType.SIZE;
	
	/**
	 * textures finds an asset by path, and loadedTextures holds the same assets for
	 * unloadUnusedTextures to scan; every add or remove must touch both.
	 */
	private Hashtable textures = new Hashtable();
	private Vector loadedTextures = new Vector();
	
	org.andengine.opengl.c.d.b backgroundTexture;
	private a_2 buttonSound;
	private org.andengine.a.b.a_2 backgroundMusic;
	private boolean musicMuted = false;
	private boolean effectsMuted = false;
	
	public static WordNinjaActivity getInstance(){
		return instance;
	}
	
	/**
	 * Kept apart from textures: these regions are not counted, and nothing in this class removes
	 * them.
	 */
	private Hashtable cachedTextureRegions = new Hashtable();
	
	private int gamesPlayed = 0;
	
	boolean gameActive = false;
	
	static final List<String> PERMISSIONS = Arrays.asList("publish_actions");
	
	/**
	 * 產生一個精靈
	 * @param x The x position
	 * @param y The y position 
	 * @param path The path of the sprite's texture
	 * @return The sprite to use
	 */
	org.andengine.c.d.d createSprite(float x, float y, String path){
		// The region comes from getCachedTexture, so repeated calls with one path share a single
		// region.
		org.andengine.opengl.c.d.d texRegion = getCachedTexture(path);
		return new org.andengine.c.d.d(x, y, texRegion, L());
	}
	
	/**
	 * Loads a texture. If the texture has been loaded previously it is
	 * reused. Call releaseTexture with the same path when use is finished.
	 */
	public org.andengine.d.a.a.a.a.a.b loadTexture(String path){
		// If loading throws, null is returned and nothing is stored, so a later call with the same
		// path tries again.
		TextureAsset asset = (TextureAsset)textures.get(path);
		org.andengine.d.a.a.a.a.a.b texture = null;

		if( asset == null ){
	    	try {
				org.andengine.d.a.a.a.a.a.c textureAtlasSource =
					new org.andengine.d.a.a.a.a.a.c( M(), "gfx/spritesheets/" );
		
				texture = textureAtlasSource.a(this.getAssets(), path);
				texture.b();
		
				asset = new TextureAsset( this, null, texture, path );
				textures.put( path, asset );
				loadedTextures.add( asset );
		
				org.andengine.f.e.a.a("Texture Managed", "load texture: " + path );
			} catch (org.andengine.d.a.a.a.a.a.a.a exception) {
				org.andengine.f.e.a.a( exception );
				texture = null;
			}
		}else{
			// Reuse raises the asset's count before returning the same resource, and
			// unloadUnusedTextures frees it only once the count is zero or below.
			asset.retain();
			org.andengine.f.e.a.a("Texture Managed", "reuse texture: " + path );
			texture = asset.getResource();
		}

	    return texture;
	}
	
	public void muteEffects(){
		// Sets O() to 0 and records effectsMuted, which onResume reapplies.
		O().a(0.0f);
		effectsMuted = true;
	}
	
	public void showScene(SceneType type){
		openScene( type );
	}
	
	public void replaceScene( SceneType type, Object params ){
		// On an empty stack nothing is destroyed and the new scene becomes the only entry.
		// Otherwise the old top is removed and destroyed before the new scene exists.
		if( sceneStack.size() > 0){
			BaseScene currentScene = (BaseScene)sceneStack.lastElement();
			sceneStack.remove( sceneStack.size() - 1 );
			currentScene.onDestroy();
		}
		
		createScene( type, params );
	}
	
	public void queueScene( SceneType type, String texturePath, Object params ){
		//Create a loading scene that shows the image, then opens the scene
		SceneLoader sceneLoader = new SceneLoader( this, texturePath, type, params );
		
		//Make the loading scene the active one
		b_3.a(sceneLoader);
	}
	
	@Override
	public void a(com.google.ads.a_2 ad) {
		// Nothing to do
	}

	@Override
	public void a(com.google.ads.a_2 ad, e_2 error) {
		// Nothing to do
	}

	/**
	 * This is run AFTER the scene is created
	 */
	@Override
	public void a(org.andengine.c.b.e scene, org.andengine.e.d callback) {
		// callback.a() runs before the SceneLoadCallback is even created.
		callback.a();
		//now wait a split second to let the scene come into view,
		//then switch.
		b_3.a( new org.andengine.b.b.b.b( 0.01f, new SceneLoadCallback( this ) ) );
	}
	
	/**
	 * Loads the resources that must be available right away
	 */
	@Override
	public void a(org.andengine.e.b onCreateResourcesCallback) {
		// Assigned first, so code such as Trail and ButtonSprite can reach the activity through
		// getInstance during the loads below.
		instance = this;
		
		//Load the texture shown while the first scene is prepared
		try {
			org.andengine.opengl.c.a_2 splashTexture =
					new org.andengine.opengl.c.b.a( M(),
					new SplashStreamSource(this) );
			splashTexture.g();
			
			// If the splash load throws, backgroundTexture stays null and the failure is only
			// logged.
			backgroundTexture = org.andengine.opengl.c.d.e.a( splashTexture );
		} catch (IOException exception) {
			org.andengine.f.e.a.a( exception );
		}

		org.andengine.a.b.b.a("mfx/");
		
		//Load the menu music, which is streamed
		try {
			backgroundMusic = org.andengine.a.b.b.a( b_3.l(), this, "non_ingame_music.mp3" );
			backgroundMusic.a(true);
		} catch (IOException exception) {
			org.andengine.f.e.a.a( exception );
		}

		org.andengine.a.c.b.a( "mfx/" );
		
		//Load the short sounds into memory
		try {
			buttonSound = org.andengine.a.c.b.a( O(), this, "button_up.mp3" );
		} catch (IOException exception) {
			org.andengine.f.e.a.a( exception );
		}
		
		//Now call the callback to request the next task
		onCreateResourcesCallback.a();
	}

	/**
	 * This is run AFTER the resources are loaded
	 */
	@Override
	public void a(org.andengine.e.c onCreateSceneCallback) {
		org.andengine.f.e.a.a("Context", "onCreateScene");
		
		// The first scene holds only backgroundTexture at the origin.
		org.andengine.c.b.e mainScene = new org.andengine.c.b.e();
		
		mainScene.b( (org.andengine.c.c_2) new org.andengine.c.d.d( 0.0f, 0.0f, backgroundTexture, L() ) );
		
		onCreateSceneCallback.a(mainScene);
	}
	
	public void setGameActive(boolean active){
		gameActive = active;
	}
	
	public void unmuteEffects(){
		O().a(1.0f);
		effectsMuted = false;
	}
	
	public void pushScene(SceneType type){
		// Goes through replaceScene, so the current top is destroyed rather than kept beneath the
		// new scene.
		replaceScene( type, null );
	}
	
	void createScene( SceneType type, Object data ){
		// GAME_PLAY pauses the music and PAUSE_MENU leaves it alone; every other listed type
		// starts it if it is not already playing. A type with no case, such as SIZE, leaves scene
		// null, so nothing is shown or pushed.
		BaseScene scene = null;
		switch( type ){
		case MAIN_MENU:
			scene = new MainMenuScene();
			scene.onLoad();
			scene.onUnload();
			if( !isMusicPlaying() ){
				startMusic();
			}
			break;
		case GAME_PLAY:
			scene = new GameScene();
			scene.onLoad(); //Creates the scene graph/hierarchy 
			scene.onUnload(); //Loads any assets from disk
			if( isMusicPlaying() ){
				pauseMusic();
			}
			break;
		case PAUSE_MENU:
			// Takes the current stack top as the GameScene being paused; if the top is another
			// scene type, the cast throws ClassCastException.
			scene = new PauseMenuScene( (GameScene)sceneStack.lastElement() );
			scene.onLoad(); //Creates the scene graph/hierarchy 
			scene.onUnload(); //Loads any assets from disk
			break;
		case TOTAL_SCORE:
			scene = new ResultScene();
			scene.onLoad(); //Creates the scene graph/hierarchy 
			scene.onUnload(); //Loads any assets from disk
			if( !isMusicPlaying() ){
				startMusic();
			}
			break;
		case MODE_SELECT_MENU:
			scene = new ModeSelectScene2();
			scene.onLoad();
			scene.onUnload();
			if( !isMusicPlaying() ){
				startMusic();
			}
			break;
		case MODE_SCORE_SELECT_MENU:
			scene = new ModeSelectScene();
			scene.onLoad();
			scene.onUnload();
			if( !isMusicPlaying() ){
				startMusic();
			}
			break;
		case DIFFICULTY_SELECT_MENU:
			scene = new DifficultySelectScene();
			scene.onLoad();
			scene.onUnload();
			if( !isMusicPlaying() ){
				startMusic();
			}
			break;
		case DIFFICULTY_WORD_SELECT_MENU:
			scene = new DifficultySelectScene2();
			scene.onLoad();
			scene.onUnload();
			if( !isMusicPlaying() ){
				startMusic();
			}
			break;
		case LEVEL_SELECT_MENU:
			scene = new LevelSelectScene();
			scene.onLoad();
			scene.onUnload();
			if( !isMusicPlaying() ){
				startMusic();
			}
			break;
		case LEVEL_WORD_SELECT_MENU:
			scene = new WordSelectScene();
			scene.onLoad();
			scene.onUnload();
			if( !isMusicPlaying() ){
				startMusic();
			}
			break;
		case WORDS_MENU:
			scene = new WordSelectScene2();
			scene.onLoad();
			scene.onUnload();
			if( !isMusicPlaying() ){
				startMusic();
			}
			break;
		case SCORES_MENU:
			scene = new LeaderboardScene();
			scene.onLoad();
			scene.onUnload();
			if( !isMusicPlaying() ){
				startMusic();
			}
			break;
		default: break;
		}
		
		if( scene != null ){
			// Shown first and then pushed, so the scene created here becomes the stack top.
			b_3.a(scene); //Sets the active scene
			sceneStack.add(scene);
		}
	}
	
	@Override
	public void b(com.google.ads.a_2 ad) {
		// Nothing to do
	}

	public void releaseTexture(String path) {
		// Only lowers the asset's count; memory is freed later by unloadUnusedTextures. A path
		// that was never loaded has no entry, so the release call throws a NullPointerException.
		org.andengine.f.e.a.a("Texture Managed", "mark unused texture: " + path );
		((TextureAsset)textures.get(path)).release();
	}

	org.andengine.opengl.c.d.d getCachedTexture(String path){
		org.andengine.opengl.c.d.d cache = null;
		
		if( cachedTextureRegions.containsKey(path) ){
			cache = (org.andengine.opengl.c.d.d)cachedTextureRegions.get(path);
		}else{
			// On an IOException null is returned and nothing is cached, so the next call with that
			// path retries.
			try {
				org.andengine.opengl.c.a_2 texture =
						new org.andengine.opengl.c.b.a( M(),
						new AssetStreamSource( this, path ),
						org.andengine.opengl.c.f.b);
				texture.g();
				
				cache = org.andengine.opengl.c.d.e
						.a( texture );
				
				cachedTextureRegions.put( path, cache );
			} catch (IOException exception) {
				org.andengine.f.e.a.a( exception );
				cache = null;
			}
		}
		
		return cache;
		
	}
	
	public void muteMusic(){
		P().a(0.0f);
		musicMuted = true;
	}
	
	void openScene(SceneType type){
		createScene( type, null );
	}
	
	@Override
	public void c(com.google.ads.a_2 ad) {
		// Nothing to do
	}

	public void unmuteMusic(){
		P().a(1.0f);
		musicMuted = false;
	}
	
	@Override
	public void d(com.google.ads.a_2 ad) {
		if(ad == adView) {
			// Present full screen activity
			adView.a();
		}
	}

	/**
	 * Unloads all textures whose reference count has dropped to zero.
	 */
	public void unloadUnusedTextures(){
		TextureAsset asset = null;
		for( int i = 0; i < loadedTextures.size(); i++ ){
			asset = (TextureAsset)loadedTextures.get(i);
			if( asset.getRefCount() <= 0 ){
				textures.remove( asset.getPath() );
				// Removing an entry shifts later entries down, so the i-- below re-reads the same
				// index; e.g. removing index 2 of 5 puts the old index 3 at index 2.
				loadedTextures.remove( asset );
			
				//Free up the memory
				if( asset.getRegion() != null ){
					// An asset with a region has h() called on the region and its resource left
					// alone; otherwise c() is called on the resource.
					asset.getRegion().h();
				}else if( asset.getResource() != null ){
					asset.getResource().c();
				}
				
				//decrement i to avoid skipping for removal from the array
				i--;
				
				org.andengine.f.e.a.a("Texture Managed", "unload texture: " + asset.getPath() );
			}
		}
	}

	@Override
	public org.andengine.b.c.b f() {

		// Camera and engine options share the 800 by 480 size, with fixed landscape orientation
		// and the screen kept on.
		org.andengine.b.a.a_2 camera = new org.andengine.b.a.a_2( 0.0f, 0.0f, screenWidth, screenHeight );
		org.andengine.b.c.b engineOptions = new org.andengine.b.c.b( true, org.andengine.b.c.e.LANDSCAPE_FIXED, new org.andengine.b.c.a.c( screenWidth, screenHeight ), camera );
		engineOptions.c().a(true);
		engineOptions.d().a(true);
		engineOptions.d().b(true);
		engineOptions.d().a().a(10);
		engineOptions.a(org.andengine.b.c.h.SCREEN_ON);
		org.andengine.f.e.a.a("EngineOptions", "EngineOptions onCreateEngineOptions !!!!!!!!!!!!");
		return engineOptions;
	}

	public void startMusic(){
		backgroundMusic.a(0);
		backgroundMusic.d();
	}
	
	public void pauseMusic(){
		backgroundMusic.e();
	}
	
	public boolean isMusicPlaying(){
		return backgroundMusic.j();
	}
	
	public void playButtonSound(){
		buttonSound.d();
	}

	void initSceneStack(){
		sceneStack = new Vector();
	}
	
	public void popScene(){
		// Needs at least two scenes. The top is removed, the scene beneath is made active, and
		// only then is the old top destroyed. With a single scene, the second lastElement call
		// throws NoSuchElementException.
		BaseScene currentScene = (BaseScene)sceneStack.lastElement();
		sceneStack.remove( sceneStack.size() - 1 );
		b_3.a((org.andengine.c.b.e)sceneStack.lastElement());
		currentScene.onDestroy();
	}
	
	public void dismissProgress() {
        // Nulling the field makes repeated calls harmless and lets showProgress clear any earlier
        // dialog before posting a new one.
        if(progressDialog!=null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
	}

	public void showProgress() {
        dismissProgress();
        this.runOnUiThread(new ShowConnectingDialog(this));

	}

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        com.facebook.bn.i().a(this, requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //Ask for confirmation before leaving on the back button
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            // The first back press posts ExitConfirmDialog to the UI thread and skips
            // super.onKeyDown; held-key repeats and other keys go to super.
            this.runOnUiThread(new ExitConfirmDialog(this));
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

	//Resume from background
	@Override
	protected void onResume() {
	    super.onResume();
	    
	    org.andengine.f.e.a.b("RESUME!!");
	    
	    // A pending scene replaces the current top and is then reset to SIZE, so it is applied
	    // only once.
	    if (pendingScene != SceneType.SIZE){
	    	org.andengine.f.e.a.b("Gonna Assign!!");
	    	replaceScene(pendingScene,null);
	    	org.andengine.f.e.a.b("Assign!!");
	    	pendingScene = SceneType.SIZE;
	    }
	    
	    // Both mute states are reapplied on every resume, because onStop zeroes O() and P()
	    // without changing the flags.
	    if (effectsMuted){
	    	muteEffects();
	    }else{
	    	unmuteEffects();
	    }
	    
	    if (musicMuted){
	    	muteMusic();
	    }else{
	    	unmuteMusic();
	    }
	}
	
	//Moved to background
	@Override
	protected void onStop() {
		super.onStop();

	    O().a(0.0f);
	    P().a(0.0f);
	}

	public void showErrorDialog() {

		this.runOnUiThread( new ErrorTryAgainDialog( this ) );
	}
	
	com.google.ads.j adView;

	public void logoutFacebook() {
		com.facebook.bn.i().h();
		com.facebook.bn.i().g();
		com.facebook.bn.a((com.facebook.bn) null);
	}
	
	public boolean isFacebookLoggedIn(){
		// The same null test ButtonSprite uses to choose between posting a share task and asking
		// for Facebook.
		return com.facebook.bn.i()!=null;
	}

	public void loginFacebook() {
	    // start Facebook Login
	    com.facebook.bn.a(this, true, new FacebookSessionCallback(this));
	}

	void resumeGameMenu() {
		org.andengine.c.b.e currentScene = K().d();
		// Compares the exact class of the scene from K().d(), so a subclass of MainMenuScene would
		// not get onLoginCompleted.
		if( currentScene.getClass() == MainMenuScene.class ){
			((MainMenuScene) currentScene).onLoginCompleted();
		}
	}
	
	//this is for the facebook dialog
	public void showNeedFacebookDialog() {
		this.runOnUiThread(new NeedFacebookDialog(this));
	}
	
	public void loadAd() {
		this.runOnUiThread(new AdLoader(this));
	}

	public boolean isGameActive() {
		return gameActive;
	}

	public int getGamesPlayed() {
		return gamesPlayed;
	}
	
	public void countGamePlayed(){
		gamesPlayed++;
	}
	
	public void stopRatingPrompt(){
		// Leaves getGamesPlayed negative until countGamePlayed has run 1000 more times.
		gamesPlayed = -1000;
	}

	public void showRateDialog() {
		stopRatingPrompt();
		this.runOnUiThread(new RateAppDialog(this));
	}
}
