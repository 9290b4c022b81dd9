/*
 * Builds a snowy backdrop from shapes placed once in init and animates it on every update. init
 * casts the parent to GameController and takes cameraRect.a and cameraRect.c_4 for the full-width
 * shapes. It then fills seven cloud particles and two Drop layers, and finally calls update with
 * zero so every wave, shear and cloud value exists before the first frame. update reads the
 * controller's elapsedTime for clouds, waves and shears, and uses its own argument only to step
 * both flake layers. All results are left in public transient fields.
 */
package app.game.zones;

import app.controller.Controller;
import app.game.controller.GameController;
import app.model.Drop;
import app.model.Particle;
import c.b.a.p.MathUtils;
import c.b.a.p.j;
import c.b.a.t.Array;

/**
 * Owns the drifting cloud particles, the scenery rectangles and two snow layers; init must run
 * before update, which reads the flake arrays and slope, arch and bridge.
 */
public class SnowScene extends Controller {
		// cloud
		public transient j cloud;
		public transient Array<Particle> cloudList;
		public transient j ground;
		public transient j hill;
		public transient j tree;
		public transient j fence;
		public transient j roof;
		public transient j tower;
		public transient float	waveA,waveB,waveC,waveD,waveE;
		public transient j slope;
		public transient j arch;
		public transient j bridge;
		public transient float	sinWave,cosWave,tanWave;
		public transient j pond;
		public transient j rock;
		public transient j reed;
		public transient float	shearX,shearY,shearZ;
		public transient j sun;
		public transient Drop[] farFlakes,nearFlakes;
		
		/**
		 * Fills every slot with a new Drop, replacing what was there; the bounds 11 and 20 here
		 * must match the ones moveFlakes uses for respawning.
		 */
		public final void initFlakes (Drop[] array) {
			float x,y,size,alpha;
			float direction,speed;
			float camWidth = 11f,camHeight = 20f;
			Drop flake;
			
			// Each slot draws its own position, size, alpha, direction and speed, so flakes vary
			// independently; an empty array leaves the loop with nothing to do.
			for (int i = 0,count = array.length;i < count;i++) {
				x = MathUtils.j(-1f,camWidth);
				y = MathUtils.j(-0.2f,camHeight);
				size = MathUtils.j(0.11f,0.2f);
				// size and alpha are set only here, and moveFlakes never changes them.
				alpha = MathUtils.j(0.7f,1f);
				
				// direction in degrees, close to straight down
				direction = MathUtils.j(84f,96f);
				speed = MathUtils.j(1.2f,3f);
				flake = new Drop();
				flake.x = x;
				flake.y = y;
				flake.size = size;
				flake.alpha = alpha;
				// Both velocity parts are scaled by the one speed drawn above, so for the same
				// direction a speed of 3 moves a flake 2.5 times as fast as a speed of 1.2.
				flake.vx = MathUtils.d(direction)*speed;
				flake.vy = MathUtils.m(direction)*speed;
				array[i] = flake;
			}
		}
		
		/**
		 * Velocity is subtracted, so a positive vy moves a flake down; a flake below -0.2, the
		 * lowest start height, returns to y 20 with a new x but keeps its speed and size.
		 */
		public final void moveFlakes (Drop[] array,float time) {
			Drop flake;
			
			for (int i = 0,count = array.length;i < count;i++) {
				flake = array[i];
				// Motion is linear in time: a flake at y 0 with vy 2, stepped by 0.25, drops 0.5
				// to -0.5, which passes the test below and sends it back to 20.
				flake.x -= time*flake.vx;
				flake.y -= time*flake.vy;
				// flakes that left the bottom start again at the top
				if (flake.y < 0f-0.2f) {
					flake.x = MathUtils.j(-1f,11f);
					// y is set to exactly 20 instead of carrying the overshoot, so every respawned
					// flake re-enters on the same line and only its x varies.
					flake.y = 20f;
				}
			}
		}
		
		
		@Override
		public void init (Controller parent) {
			// The parent must be a GameController; any other Controller fails this cast.
			GameController controller = (GameController) parent;
			// This is stored before the closing update(0f) call, because update casts
			// parentController to read elapsedTime.
			parentController = controller;
			j cameraRect = controller.getCamera().worldRect;

			// cloud reuses cameraRect.a and cameraRect.c_4 and scales the last argument by 1.386,
			// so a c_4 of 10 gives 13.86.
			cloud = new j(cameraRect.a,3.584f,cameraRect.c_4,1.386f*cameraRect.c_4);
			// No particle sets period, so advanceAll derives 2*(amplitude+halfRange):
			// 2*(6.381+10.619)=34 for the first four and 2*(2.054+12.946)=30 for the last three.
			cloudList = new Array<Particle>(true,7);
			
			// All seven particles start with phase 0, and within a group they share the same
			// speed, so each group begins in step; they differ only in origin, alpha and the split
			// between amplitude and halfRange.
			Particle particle = new Particle();
			particle.origin = 3.206f;
			particle.alpha = 13.682f;
			particle.amplitude = 6.381f;
			particle.speed = 0.4f;
			particle.phase = 0f;
			particle.halfRange = 10.6189995f;
			cloudList.c(particle);
			
			particle = new Particle();
			particle.origin = -2.997f;
			particle.alpha = 11.909f;
			particle.amplitude = 9.333f;
			particle.speed = 0.4f;
			particle.phase = 0f;
			particle.halfRange = 7.667f;
			cloudList.c(particle);
			
			particle = new Particle();
			particle.origin = 7.193f;
			particle.alpha = 12.188f;
			particle.amplitude = 5.806f;
			particle.speed = 0.4f;
			particle.phase = 0f;
			particle.halfRange = 11.194f;
			cloudList.c(particle);
			
			particle = new Particle();
			particle.origin = 4.715f;
			particle.alpha = 12.7f;
			particle.amplitude = 2.495f;
			particle.speed = 0.4f;
			particle.phase = 0f;
			particle.halfRange = 14.505f;
			cloudList.c(particle);
			
			// From here on, speed is 0.7 instead of 0.4 and amplitude plus halfRange totals 15
			// instead of 17; changing one of the pair without the other alters the period noted
			// above.
			particle = new Particle();
			particle.origin = 3.572f;
			particle.alpha = 8.992f;
			particle.amplitude = 2.054f;
			particle.speed = 0.7f;
			particle.phase = 0f;
			particle.halfRange = 12.946f;
			cloudList.c(particle);
			
			particle = new Particle();
			particle.origin = -1.15f;
			particle.alpha = 8.692f;
			particle.amplitude = 1.877f;
			particle.speed = 0.7f;
			particle.phase = 0f;
			particle.halfRange = 13.123f;
			cloudList.c(particle);
			
			particle = new Particle();
			particle.origin = 9.443f;
			particle.alpha = 8.66f;
			particle.amplitude = 1.829f;
			particle.speed = 0.7f;
			particle.phase = 0f;
			particle.halfRange = 13.171f;
			cloudList.c(particle);
			
			// Only ground and sun, like cloud, take cameraRect.a and cameraRect.c_4; every other
			// shape uses fixed numbers with a last argument of 0, so those shapes do not follow a
			// different camera.
			ground = new j(cameraRect.a,-0.91666f,cameraRect.c_4,0f);
			hill = new j(0.141f,9.273f,2.517f,0f);
			tree = new j(1.815f,9.066f,0.889f,0f);
			fence = new j(3.989f,8.243f,3.512f,0f);
			roof = new j(7.804f,8.268f,2.115f,0f);
			tower = new j(3.023f,8.305f,0.868f,0f);
			slope = new j(7.12f,5.302f,1.803f,0f);
			arch = new j(3.297f,6.661f,0.889f,0f);
			bridge = new j(0.281f,6.429f,1.424f,0f);
			pond = new j(6.928f,5.19f,1.892f,0f);
			rock = new j(3.515f,6.622f,0.688f,0f);
			reed = new j(0.708f,6.415f,0.632f,0f);
			sun = new j(cameraRect.a,17.8f,cameraRect.c_4,0f);
			
			// The far layer has 500 flakes and the near layer 200; both start scattered over the
			// whole area, not all at the top.
			farFlakes = new Drop[500];
			initFlakes(farFlakes);
			
			nearFlakes = new Drop[200];
			initFlakes(nearFlakes);
			
			// A zero step sets the waves, shears and cloud positions before the first frame
			// without moving any flake.
			update(0f);
		}
		
		
		@Override
		public void update (float time) {
			// Waves and clouds follow the controller's total elapsed time; the time argument only
			// moves the flakes.
			float progress = ((GameController) parentController).elapsedTime;
			
			Particle.advanceAll(cloudList,progress);
			
			// frequency scales waveA to waveE only. With progress 10, waveA's argument is 6.5,
			// waveC's is 13, waveD's is 3.25 and waveE's is 19.5, and each result is multiplied by
			// 0.1.
			final float frequency = 0.65f;
			waveA = 0.1f*MathUtils.l(frequency*progress);
			waveB = 0.1f*MathUtils.l(frequency*progress);
			waveC = MathUtils.l(frequency*progress*2f)*0.1f;
			waveD = MathUtils.l(frequency*progress*0.5f)*0.1f;
			waveE = MathUtils.l(frequency*progress*3f)*0.1f;
			// These three share the factor 3.5 and differ only in argument: progress, half of it,
			// and progress/1.25, which is 8 when progress is 10.
			sinWave = 3.5f*MathUtils.l(progress);
			cosWave = MathUtils.l(progress*0.5f)*3.5f;
			tanWave = MathUtils.l(progress/1.25f)*3.5f;
			
			// -0.014285714 is -1/70, so each shear grows with the width field c of its rectangle.
			shearX = -0.014285714f*sinWave*slope.c_4;
			shearY = -0.014285714f*cosWave*arch.c_4;
			shearZ = -0.014285714f*tanWave*bridge.c_4;
			
			// Both layers get the same step and the same spawn ranges, so they differ only in
			// their flake count.
			moveFlakes(farFlakes,time);
			moveFlakes(nearFlakes,time);
		}
	}
