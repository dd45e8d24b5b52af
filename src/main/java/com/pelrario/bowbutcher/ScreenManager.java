/*
 * Runs a shared, static state machine that fades screens in and out: begin() starts an outbound
 * fade toward a target, update() moves the state on by elapsed time, and drawTransition() draws
 * the fade frame for the current state. The states are 0 idle, 1 inbound fade, 2 outbound fade, 3
 * holding while an interstitial ad shows, and 4 switching screen. A screen calls reset() when it
 * is built, as ShopScreen2's constructor does, so that its own fade-in starts. Every screen sees
 * the same fields, so only one transition can run at a time.
 */
package com.pelrario.bowbutcher;

import com.pelrario.framework.impl.GLGame;

public class ScreenManager {
	/**
	 * Target codes read in state 4: 0 is the rate popup, 1 is ShopScreen, 2 is ShopScreen2 and 3
	 * is a GameScreen whose stage is picked by subScreen.
	 */
	public static int targetScreen = 3;
	public static int state = 0;
	public static float timer = 0;
	private static boolean withIntro = false;
	/**
	 * Picks the stage when targetScreen is 3: 0 StageOne, 1 StageTwo2, 2 StageTwo, 3 StageThree.
	 */
	public static int subScreen = 0;
	
	// 0 -> no transition, intro ended
	// 1 -> transition started, intro starting
	// 2 -> outbound transition, 3 -> outbound ad, 4 -> switch screen
	public static void reset(){
		// State 1 is the inbound fade, which update() ends after 0.2 s by going back to 0.
		state = 1;
		timer = 0;
	}
	
	/**
	 * With intro true, an interstitial is tried once the 0.2 s fade-out ends. Without it, the
	 * screen switches straight away.
	 */
	public static void begin(boolean intro, int target){
		withIntro = intro;
		state = 2;
		timer = 0;
		targetScreen = target;
	}
	
	/**
	 * Draws the 720x480 overlay centred at 360+offsetX, so callers can shift it sideways. States 0
	 * and above 4 draw nothing.
	 */
	public static void drawTransition(GLGame glGame, float offsetX){
		switch(state){
		case 1:{
			glGame.batcher.drawSprite(360+offsetX, 240, 720, 480, GameAssets.fadeIn.getKeyFrame(timer, 1));
			break;
		}
			
		case 2:{
			glGame.batcher.drawSprite(360+offsetX, 240, 720, 480, GameAssets.fadeOut.getKeyFrame(timer, 1));
			break;
		}
			
		case 3:
		case 4:{
			// There is no animation while waiting for the ad or the switch, so the fixed frame
			// fadeFrames[9] is held.
			glGame.batcher.drawSprite(360+offsetX, 240, 720, 480, GameAssets.fadeFrames[9]);
			break;
		}
			
		default:{
			break;
		}
		}
	}
	
	// returns true while a transition is running
	public static boolean update(float delta){
		// adCooldown grows on every call, even when no transition runs.
		AdManager.adCooldown += delta;
		timer += delta;
		switch(state){
		case 0:{
			return false;
		}
		
		case 1:{
			// intro
			if(timer >= 0.2f){
				// timer is reset on each state change, so each phase measures its own 0.2 s or 1.5
				// s from zero.
				timer = 0;
				state = 0;
			}
			break;
		}
		
		case 2:{
			// outbound transition
			if(timer >= 0.2f){
				timer = 0;
				// The ad hold (state 3) is used only when begin() asked for it and
				// showInterstitial() returns true. Otherwise the switch happens on the next
				// update.
				if(withIntro && AdManager.showInterstitial()){
					state = 3;
				} else {
					state = 4;
				}
				withIntro = false;
			}
			break;
		}
		
		case 3:{
			// outbound ad
			if(timer >= 1.5f){
				timer = 0;
				state = 4;
			}
			break;
		}
		
		// State stays 4 after setScreen, so the new screen's constructor must call reset() to move
		// on to the fade-in. A targetScreen or subScreen with no matching case switches nothing
		// and leaves the state at 4.
		case 4:{
			// outbound screen
			switch(targetScreen){
			case 0:{
				// rate
				GameState.store.setScreen(new RatePopUpScreen(GameState.store));
				break;
			}
			
			case 1:{
				// shop 1
				GameState.store.setScreen(new ShopScreen(GameState.store));
				break;
			}
			
			case 2:{
				// shop 2
				GameState.store.setScreen(new ShopScreen2(GameState.store));
				break;
			}
			
			case 3:{
				// game
				switch(subScreen){
				case 0:{
					GameState.store.setScreen(new GameScreen(GameState.store, new StageOne()));
					break;
				}
				
				case 1:{
					GameState.store.setScreen(new GameScreen(GameState.store, new StageTwo2()));
					break;
				}
				
				case 2:{
					GameState.store.setScreen(new GameScreen(GameState.store, new StageTwo()));
					break;
				}
				
				case 3:{
					GameState.store.setScreen(new GameScreen(GameState.store, new StageThree()));
					break;
				}
				}
				break;
			}
			
			default:{
				break;
			}
			}
			return true;
		}
		}
		
		// States 1 to 3 also return true, so a caller that skips input on true ignores touches for
		// the whole fade.
		return true;
	}
}
