/*
 * Resolves a hit at a world point. step clears the hit pools and runs a Box2D AABB query with this
 * object as callback, and reportFixture sorts each found object into a pool by its type. step then
 * cross-links platforms and pieces by id, and scores each pool through the game's managers. Along
 * the way it plays sounds, spawns popups and awards, and moves the level timeline forward. The
 * pools hold data only for the current step, while the combo counters, tick and idleTicks persist
 * until reset.
 */
package app.game.controller;

import app.controller.Controller;
import app.model.Anchor;
import app.model.ColoredItem;
import app.model.Edge;
import app.model.Fixture2;
import app.model.Joint2;
import app.model.TimelineEvent;
import app.model.Mover;
import app.model.Piece;
import app.model.Pivot;
import app.model.Popup;
import app.model.Ticker;
import app.model.Timer;
import c.b.a.t.a_2;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.QueryCallback;
import com.badlogic.gdx.physics.box2d.World;

public class PlayfieldUpdater extends Controller<GameController> implements QueryCallback
{
	/**
	 * reportFixture fills these pools during a query; clearPools empties them at the start of
	 * every step and in reset.
	 */
	public final transient a_2<Piece> jumpers = new a_2<Piece>(true, 4);
	public final transient a_2<ColoredItem> drops = new a_2<ColoredItem>(true, 4);
	public final transient a_2<Pivot> springs = new a_2<Pivot>(true, 3);
	public final transient a_2<Edge> coins = new a_2<Edge>(true, 3);
	public final transient a_2<Timer> enemies = new a_2<Timer>(true, 3);
	public final transient a_2<Joint2> platforms = new a_2<Joint2>(true, 3);
	public final transient a_2<Anchor> hazards = new a_2<Anchor>(true, 3);
	public final transient a_2<Fixture2> gems = new a_2<Fixture2>(true, 2);
	public final transient a_2<Mover> bonuses = new a_2<Mover>(true, 3);
	public final transient a_2<Ticker> effects = new a_2<Ticker>(true, 4);

	/**
	 * Totals and streaks of steps that hit two, three or four-plus scoring objects; the end of
	 * step updates them and pays awards from them.
	 */
	public int combo2Count;
	public int combo3Count;
	public int combo4Count;
	public int combo2Streak;
	public int combo3Streak;
	public int combo4Streak;
	public int tick;
	public int idleTicks;

	/**
	 * Returns true on every path. allowPenalty only controls the negative popup on a miss.
	 */
	public boolean step(final float x, final float y, final boolean allowPenalty)
	{
		clearPools();

		// Points with y above 19.4 are dropped after the pools are cleared, so no hit is counted.
		if (y > 19.4f)
			return true;

		GameController game = parentController;

		// Query the physics world around the point with this object as the callback.
		World world = game.gameState.world;
		world.h = this;
		// The box reaches 0.4 units on each side of the point.
		world.jniQueryAABB(world.addr, x - 0.4f, y - 0.4f, x + 0.4f, y + 0.4f);

		final int numFront = platforms.b;

		// A platform links to a piece through targetId and a piece to a platform through
		// frontIndex; both are resolved by findById in the owning managers.
		for (int i = 0; i < numFront; i++)
		{
			Joint2 moving = platforms.get(i);

			if (moving.hasTarget())
			{
				Piece other = game.moveState.findById(moving.targetId);

				if (other != null && !jumpers.h(other, true))
					jumpers.c(other);
			}
		}

		Piece active;
		// The bound is read after the platform loop, so it covers pieces that loop supplied.
		final int numActive = jumpers.b;

		for (int i = 0; i < numActive; i++)
		{
			active = jumpers.get(i);

			if (active.hasFront())
			{
				Joint2 moving = (Joint2) game.vortexState.findById(active.frontIndex);

				if (moving != null && !platforms.h(moving, true))
					platforms.c(moving);
			}
		}

		final int numJumps = jumpers.b;
		final int numDrops = drops.b;
		final int numPivots = springs.b;
		final int numEdges = coins.b;
		final int numTimers = enemies.b;
		final int numJoints = platforms.b;
		final int numAnchors = hazards.b;
		final int numFixtures = gems.b;
		final int numMovers = bonuses.b;
		// Springs, platforms and hazards never count here, and any number of effects counts as
		// one; two jumpers plus three effects give 3.
		final int hitCount = numJumps + numDrops + numEdges + numTimers + numFixtures + numMovers + (effects.b > 0 ? 1 : 0);

		// Nothing but bonuses and effects was hit.
		if (hitCount > 0 && (hitCount == (numMovers + (effects.b > 0 ? 1 : 0))))
			return true;

		if (hitCount == 0)
		{
			// When only springs, platforms or hazards were hit, the step ends with no penalty and
			// without the tick and combo updates below.
			if (numPivots + numJoints + numAnchors > 0)
				return true;

			idleTicks++;

			if (allowPenalty)
			{
				a_2 pieces = game.moveState.entities;
				final int count = pieces.b;
				float distance;

				if (count == 0)
				{
					distance = 0;
				}
				else
				{
					// minDist holds a squared distance over bodies that pass body.f(). When none
					// qualifies it stays 1000, so the distance is about 31.6 and the penalty is
					// -5. An empty list gives 0 and a penalty of -1.
					float minDist = 1000;

					for (int i = 0; i < count; i++)
					{
						Body body = ((Piece) pieces.get(i)).body;

						if (body != null && body.f())
						{
							final Vector2 pos = body.e();
							float tempX = x - pos.a;
							float tempY = y - pos.b;

							final float dist = tempY * tempY + tempX * tempX;

							if (dist < minDist)
								minDist = dist;
						}
					}

					distance = (float) Math.sqrt(minDist);
				}

				// The further away the closest jumper, the higher the penalty.
				int penalty = distance <= 3 ? -1 : distance <= 4 ? -2 : distance <= 5 ? -3 : distance <= 6 ? -4 : -5;

				game.pointsState.spawnRewardParticles(Popup.EventType.Negative, penalty, 1, null, x, y, 5.0f, 90.0f);
			}

			SlotLayout level = game.levelState;
			// missed costs a star when the level ends; goals 1 to 7 that still hold items get
			// onHit.
			level.missed = true;

			if (level.slots != null)
			{
				for (int i = 1; i < 8; i++)
				{
					Spawnable goal = level.getGoal(i);

					if (goal != null && goal.hasItems())
						goal.onHit();
				}
			}
		}
		else
		{
			if (numTimers > 0)
			{
				// Each enemy is collected and pays 10 points. When spawnedCount falls to exactly
				// zero and released is unset, a bonus of (index + 4) * 10 appears 0.2 above the
				// enemies' average position, so index 1 gives 50.
				ShapeSpawner enemyManager = game.musicState;
				final int count = enemies.b;

				if (count > 0)
				{
					GameController owner = (GameController) enemyManager.parentController;
					RewardParticleSpawner score = owner.pointsState;
					float sumX = 0;
					float sumY = 0;

					for (int i = 0; i < count; i++)
					{
						Timer enemy = enemies.get(i);
						Body body = enemy.body;
						final Vector2 pos = body.e();
						float posX = pos.a;
						float posY = pos.b;
						float size = Popup.sizeFor(10);
						float angle = Popup.angleFor(body.c().b());

						enemyManager.collect(enemy);
						score.spawnRewardParticles(Popup.EventType.BreakPop, 10, hitCount, null, posX, posY, size, angle);

						sumX += posX;
						sumY += posY;
					}

					float avgX = sumX / count;
					float avgY = sumY / count;

					if ((enemyManager.spawnedCount -= count) == 0 && !enemyManager.released)
					{
						enemyManager.done = true;
						score.spawnRewardParticles(Popup.EventType.LevelDone, (enemyManager.index + 4) * 10, hitCount, null, avgX, avgY + 0.2f, 10.0f, 90.0f);
					}

					SoundController sounds = owner.getAudio();
					sounds.play(sounds.getAssets().stoneBreakSound);
				}
			}

			if (numJumps > 0)
			{
				BlockStackController jumperManager = game.moveState;
				final int count = jumpers.b;

				if (count != 0)
				{
					GameController owner = (GameController) jumperManager.parentController;
					RewardParticleSpawner score = owner.pointsState;
					boolean nearDeath = false;
					boolean bigFall = false;

					for (int i = 0; i < count; i++)
					{
						Piece jumper = jumpers.get(i);
						Body body = jumper.body;
						final Vector2 pos = body.e();
						final Vector2 velocity = body.c();
						float speedY = velocity.b;
						int points;

						// Faster downward speed pays more. A speedY of -13 gives 4, and -19.0
						// gives 8 because -19.0 > -19.0 is false while -19.0 > -19.5 holds.
						if (speedY >= 0)
							points = 1;
						else if (speedY > -9.0f)
							points = 2;
						else if (speedY > -12.0f)
							points = 3;
						else if (speedY > -14.5f)
							points = 4;
						else if (speedY > -16.5f)
							points = 5;
						else if (speedY > -18.0f)
							points = 6;
						else if (speedY > -19.0f)
							points = 7;
						else if (speedY > -19.5f)
							points = 8;
						else
							points = 9;

						Popup.EventType type = Popup.EventType.Jump;

						// An anchor can bounce only when it is not enabled and at least one second
						// has passed since its weight time. Each bounce uses one rank, pushes the
						// anchor up at 15 and sets points to 20. With no rank left the anchor is
						// recycled instead.
						if (jumper.hasBack())
						{
							BallSpawner hazardManager = owner.hudState;
							Anchor anchor = hazardManager.findById(jumper.backIndex);
							boolean bounced = false;

							if (anchor != null && !anchor.enabled)
							{
								float now = ((GameController) hazardManager.parentController).gameTime;

								// An anchor bounces at most once per second.
								if (!(now < anchor.weight + 1.0f))
								{
									int bouncesLeft = anchor.rank;

									if (bouncesLeft > 0)
									{
										anchor.weight = now;
										bouncesLeft--;
										anchor.rank = bouncesLeft;
										Body anchorBody = anchor.body;
										anchorBody.jniSetLinearVelocity(anchorBody.a, 0.0f, 15.0f);
										SoundController sounds = hazardManager.parentController.getAudio();
										sounds.play(sounds.getAssets().jetpackFireSound);
										bounced = true;
									}
									else
									{
										hazardManager.recycle(anchor, hitCount);
									}
								}
							}

							if (bounced)
								points = 20;
						}

						if (jumper.hasFront())
						{
							BodySpawner platformManager = owner.vortexState;
							Joint2 platform = (Joint2) platformManager.findById(jumper.frontIndex);
							boolean holds = false;

							// Each hit takes one from hitsLeft. A platform that still has hits
							// left sets points to 5, overriding an anchor's 20; one that reaches
							// zero is removed.
							if (platform != null && !platform.enabled)
							{
								int hitsLeft = platform.hitsLeft;

								if (hitsLeft > 0)
								{
									hitsLeft--;
									platform.hitsLeft = hitsLeft;

									if (hitsLeft > 0)
										holds = true;
									else
										platformManager.removeBody(platform, hitCount);
								}
							}

							if (holds)
								points = 5;
						}

						// A pos.b below -0.4 multiplies the points by five, so 4 becomes 20.
						if (pos.b < -0.4f)
						{
							type = Popup.EventType.NearDeathExperience;
							points *= 5;
							nearDeath = true;
						}

						// An enabled jumper is disabled and its timer and position zeroed before
						// it bounces again.
						if (jumper.enabled)
						{
							jumper.setEnabled(false);
							jumper.timer = 0.0f;
							Vector2 position = jumper.position;
							position.a = 0.0f;
							position.b = 0.0f;
						}

						jumperManager.bounce(jumper);
						score.spawnRewardParticles(type, points, hitCount, body, 0.0f, 0.0f, Popup.sizeFor(points), Popup.angleFor(velocity.b()));

						if (speedY <= -19.0f)
							bigFall = true;
					}

					// dropCount grows once per scoring step, however many jumpers were hit; every
					// 350th awards a milestone.
					int jumps = jumperManager.dropCount + 1;
					jumperManager.dropCount = jumps;

					if (jumps % 350 == 0 && jumps > 0)
						jumperManager.parentController.gemState.spawnShape(GemSpawner.EventType.Moves, GemSpawner.StreakType.Jubilar, 0);

					// The near-death streak counts consecutive steps and resets on any step
					// without a near death; a total divisible by 10 or a streak of 3 pays an
					// award.
					if (nearDeath)
					{
						int ndeCount = jumperManager.wobbleCount + 1;
						jumperManager.wobbleCount = ndeCount;
						jumperManager.ndeStreak++;

						if (ndeCount % 10 == 0 && ndeCount > 0)
							jumperManager.parentController.gemState.spawnShape(GemSpawner.EventType.Nde, GemSpawner.StreakType.Jubilar, 0);

						if (jumperManager.ndeStreak == 3)
						{
							jumperManager.parentController.gemState.spawnShape(GemSpawner.EventType.Nde, GemSpawner.StreakType.Consecutive, 0);
							jumperManager.ndeStreak = 0;
						}
					}
					else
					{
						jumperManager.ndeStreak = 0;
					}

					// Same scheme for falls at speedY of -19 or less, with a milestone every 20th
					// and a streak of 3.
					if (bigFall)
					{
						int bigFallCount = jumperManager.lostCount + 1;
						jumperManager.lostCount = bigFallCount;
						jumperManager.bigFallStreak++;

						if (bigFallCount % 20 == 0 && bigFallCount > 0)
							jumperManager.parentController.gemState.spawnShape(GemSpawner.EventType.BigFall, GemSpawner.StreakType.Jubilar, 0);

						if (jumperManager.bigFallStreak == 3)
						{
							jumperManager.parentController.gemState.spawnShape(GemSpawner.EventType.BigFall, GemSpawner.StreakType.Consecutive, 0);
							jumperManager.bigFallStreak = 0;
						}
					}
					else
					{
						jumperManager.bigFallStreak = 0;
					}

					// A new jumper joins once the jump count reaches the threshold for the current number of jumpers.
					int jumperTotal = jumperManager.entities.b;
					// thresholds is indexed by jumper count minus one. With 2 jumpers and
					// thresholds[1] equal to dropCount, a block spawns at the first hit jumper and
					// a popup of 20 shows. Only exact equality triggers it.
					int thresholdIndex = jumperTotal - 1;
					int[] thresholds = jumperManager.scoreThresholds;

					if (thresholdIndex < thresholds.length && jumperManager.dropCount == thresholds[thresholdIndex])
					{
						Body first = jumpers.get(0).body;
						jumperManager.bounce(jumperManager.spawnBlock(first.e()));
						score.spawnRewardParticles(Popup.EventType.NewJumpee, jumperTotal * 10, hitCount, first, 0.0f, 0.5f, 11.0f, 90.0f);
					}

					// Advance through the level's steps as far as the jump count allows.
					SlotLayout level = owner.levelState;
					int jumpCount = ((GameController) level.parentController).moveState.dropCount;
					boolean advanced;

					// Each pass handles the slot at offset. A relative slot waits while an earlier
					// slot's goal still holds items, recording progress. A slot whose eventId is 0
					// or below ends the level and rebuilds the slots. Otherwise the goal spawns
					// when jumpCount minus progress equals startTime exactly (55 - 40 == 15), and
					// the loop repeats so that slots sharing a start time fire together.
					do
					{
						TimelineEvent[] steps = level.slots;
						int current = level.offset;
						TimelineEvent step = steps[current];

						if (step.relative)
						{
							boolean pending = false;

							for (int i = 0; i < current; i++)
							{
								Spawnable goal = level.getGoal(level.slots[i].eventId);

								if (goal != null && goal.hasItems())
								{
									pending = true;
									break;
								}
							}

							if (pending)
							{
								level.progress = jumpCount;
								break;
							}
						}

						int goalId = step.eventId;

						if (goalId <= 0)
						{
							int stars = 0;

							for (int i = 1; i < 8; i++)
							{
								Spawnable goal = level.getGoal(i);

								if (goal != null && goal.isFinished())
									stars++;
							}

							// The stars are the finished goals 1 to 7, plus one when no miss
							// occurred this level.
							if (!level.missed)
								stars++;

							int[] rewards = level.thresholds;
							// Stars beyond the table use its last entry, so 8 stars against 5
							// entries pick index 4.
							int reward = rewards[stars >= rewards.length ? rewards.length - 1 : stars];
							((GameController) level.parentController).gemState.spawnShape(GemSpawner.EventType.LevelEnd, GemSpawner.StreakType.Fixed, reward);
							level.variant++;
							level.offset = 0;
							level.progress = jumpCount;
							level.missed = false;
							level.layoutSlots();
							break;
						}

						if (jumpCount - level.progress == step.startTime)
						{
							level.getGoal(goalId).spawn(level.variant);
							level.offset++;
							advanced = true;
						}
						else
						{
							advanced = false;
						}
					}
					while (advanced);

					SoundController sounds = owner.getAudio();
					Sound jumpSound = sounds.getAssets().jumpSound;
					sounds.playVaried(jumpSound, 0.7f, 1.15f, 0.0f);
				}
			}

			if (numDrops > 0)
			{
				BlockSpawner dropManager = game.fxState;
				final int count = drops.b;

				if (count > 0)
				{
					RewardParticleSpawner score = dropManager.parentController.pointsState;
					float sumX = 0;
					float sumY = 0;

					for (int i = 0; i < count; i++)
					{
						ColoredItem drop = drops.get(i);
						Body body = drop.body;
						final Vector2 pos = body.e();
						float posX = pos.a;
						float posY = pos.b;
						int points;

						// Lower drops pay more, in bands two units wide; a pos.b of 5 gives 7 and
						// anything above 16 gives 1.
						if (posY <= 2.0f)
							points = 9;
						else if (posY <= 4.0f)
							points = 8;
						else if (posY <= 6.0f)
							points = 7;
						else if (posY <= 8.0f)
							points = 6;
						else if (posY <= 10.0f)
							points = 5;
						else if (posY <= 12.0f)
							points = 4;
						else if (posY <= 14.0f)
							points = 3;
						else if (posY <= 16.0f)
							points = 2;
						else
							points = 1;

						float size = Popup.sizeFor(points);
						float angle = Popup.angleFor(body.c().b());

						dropManager.retire(drop);
						score.spawnRewardParticles(Popup.EventType.BreakPop, points, hitCount, null, posX, posY, size, angle);

						sumX += posX;
						sumY += posY;
					}

					float avgX = sumX / count;
					float avgY = sumY / count;

					// When spawnTotal falls to exactly zero without hitFlag, a bonus of (count +
					// 2) * 10 appears at the drops' average position.
					if ((dropManager.spawnTotal -= count) == 0 && !dropManager.hitFlag)
					{
						dropManager.done = true;
						score.spawnRewardParticles(Popup.EventType.LevelDone, (dropManager.count + 2) * 10, hitCount, null, avgX, avgY + 0.2f, 10.0f, 90.0f);
					}
				}
			}

			if (numEdges > 0)
			{
				BubbleSpawner coinManager = game.heartState;
				GameController owner = (GameController) coinManager.parentController;
				final int count = coins.b;

				for (int i = 0; i < count; i++)
				{
					Edge coin = coins.get(i);
					final Vector2 pos = coin.body.e();

					if (!coinManager.wasHit)
					{
						RewardParticleSpawner score = owner.pointsState;
						float posY = pos.b;
						// Points are paid only while wasHit is unset; a pos.b of 7 fails the 3 and
						// 6.5 limits and gives 30.
						int points = posY < 3.0f ? 50 : posY < 6.5f ? 40 : posY < 11.5f ? 30 : 20;
						score.spawnRewardParticles(Popup.EventType.LevelDone, points, hitCount, null, pos.a, posY, 10.0f, 90.0f);
					}

					coinManager.collect(coin);
					coin.closed = false;

					if (coinManager.countAlive() == 0)
						owner.getAudio().playAllCollected();

					SoundController sounds = owner.getAudio();
					sounds.play(sounds.getAssets().defuseSound);
				}
			}

			if (numFixtures > 0)
			{
				GemSpawner gemManager = game.gemState;
				GameController owner = (GameController) gemManager.parentController;
				RewardParticleSpawner score = owner.pointsState;
				final int count = gems.b;

				for (int i = 0; i < count; i++)
				{
					Fixture2 gem = gems.get(i);
					final Vector2 pos = gem.body.e();
					// A gem pays its priority, and two or more gems in the pool earn an extra
					// award of 1000.
					score.spawnRewardParticles(Popup.EventType.Gem, gem.priority, hitCount, null, pos.a, pos.b, 10.0f, 90.0f);
					gemManager.collect(gem);
					gemManager.leafCount++;
					SoundController sounds = owner.getAudio();
					sounds.play(sounds.getAssets().gemSound);
				}

				if (gems.b >= 2)
					gemManager.spawnShape(GemSpawner.EventType.Gems, GemSpawner.StreakType.Fixed, 1000);
			}
		}

		// Only steps that reach this point count, so the early returns above leave tick unchanged.
		tick++;

		if (hitCount > 1)
		{
			// A 2x step resets the 3x and 4x streaks, a 3x step only the 4x streak, and a
			// 4x-or-more step none.
			if (hitCount == 2)
			{
				combo2Count++;
				combo2Streak++;
				combo4Streak = 0;
				combo3Streak = 0;
			}
			else if (hitCount == 3)
			{
				combo3Count++;
				combo3Streak++;
				combo4Streak = 0;
			}
			else if (hitCount >= 4)
			{
				combo4Count++;
				combo4Streak++;
			}

			GemSpawner awards = parentController.gemState;

			// Milestones fall on every 20th 2x, every 10th 3x and every 5th 4x combo; streaks of
			// 4, 3 and 2 pay and restart at zero.
			if (combo2Count % 20 == 0 && combo2Count > 0)
				awards.spawnShape(GemSpawner.EventType.Combo2x, GemSpawner.StreakType.Jubilar, 0);

			if (combo2Streak == 4)
			{
				awards.spawnShape(GemSpawner.EventType.Combo2x, GemSpawner.StreakType.Consecutive, 0);
				combo2Streak = 0;
			}

			if (combo3Count % 10 == 0 && combo3Count > 0)
				awards.spawnShape(GemSpawner.EventType.Combo3x, GemSpawner.StreakType.Jubilar, 0);

			if (combo3Streak == 3)
			{
				awards.spawnShape(GemSpawner.EventType.Combo3x, GemSpawner.StreakType.Consecutive, 0);
				combo3Streak = 0;
			}

			if (combo4Count % 5 == 0 && combo4Count > 0)
				awards.spawnShape(GemSpawner.EventType.Combo4x, GemSpawner.StreakType.Jubilar, 0);

			if (combo4Streak == 2)
			{
				awards.spawnShape(GemSpawner.EventType.Combo4x, GemSpawner.StreakType.Consecutive, 0);
				combo4Streak = 0;
			}
		}
		else
		{
			// A single hit or a plain miss breaks every streak but leaves the totals.
			combo4Streak = 0;
			combo3Streak = 0;
			combo2Streak = 0;
		}
		return true;
	}

	public final void clearPools()
	{
		if (jumpers.b > 0)
			jumpers.clear();

		if (drops.b > 0)
			drops.clear();

		if (springs.b > 0)
			springs.clear();

		if (coins.b > 0)
			coins.clear();

		if (enemies.b > 0)
			enemies.clear();

		if (platforms.b > 0)
			platforms.clear();

		if (hazards.b > 0)
			hazards.clear();

		if (gems.b > 0)
			gems.clear();

		if (bonuses.b > 0)
			bonuses.clear();

		if (effects.b > 0)
			effects.clear();
	}

	@Override
	public void reset()
	{
		// Only this controller's pools and counters are reset; the managers it calls keep their
		// own state.
		clearPools();

		combo2Count = 0;
		combo3Count = 0;
		combo4Count = 0;
		combo2Streak = 0;
		combo3Streak = 0;
		combo4Streak = 0;
		tick = 0;
		idleTicks = 0;
	}

	/**
	 * Query callback for step: sorts the object behind each fixture found into its hit pool. An
	 * object already hit or collected (enabled) is passed over, except a jumper, which step itself
	 * handles when enabled. Bodies without an object (the walls) are ignored. The query goes on.
	 */
	@Override
	public boolean reportFixture(com.badlogic.gdx.physics.box2d.Fixture fixture)
	{
		Object item = fixture.getBody().getUserData();

		// When an object matches more than one type, the first matching check in this chain
		// decides its pool; an object matching none is not pooled.
		if (item instanceof Piece)
			jumpers.c((Piece) item);
		else if (item instanceof app.model.Entity && ((app.model.Entity) item).enabled)
			return true;
		else if (item instanceof ColoredItem)
			drops.c((ColoredItem) item);
		else if (item instanceof Pivot)
			springs.c((Pivot) item);
		else if (item instanceof Edge)
			coins.c((Edge) item);
		else if (item instanceof Timer)
			enemies.c((Timer) item);
		else if (item instanceof Joint2)
			platforms.c((Joint2) item);
		else if (item instanceof Anchor)
			hazards.c((Anchor) item);
		else if (item instanceof Fixture2)
			gems.c((Fixture2) item);
		else if (item instanceof Mover)
			bonuses.c((Mover) item);
		else if (item instanceof Ticker)
			effects.c((Ticker) item);

		return true;
	}
}
