/*
 * Each test gets a new world with a 21 by 21 stone floor at y 0 and one creature standing at 0.5 1
 * 0.5. A test starts one AI task by hand with a() and c(), then drives it through e() and d(),
 * either step by step or with run, and checks the creature's navigator, its target or the world's
 * blocks and events. bumpIntoDoor builds a wall along x 2 with the creature pressed against it,
 * which the door tasks need.
 */
package melrira.core.ai;

import static org.junit.Assert.*;

import java.util.Random;

import org.junit.Before;
import org.junit.Test;

import unnamed.aab;
import unnamed.aif;
import unnamed.apa;
import unnamed.nr;
import unnamed.om;
import unnamed.sq;
import unnamed.ss;

public class AITest
{
	private static final apa STONE = new apa(1, new aif(true, false));
	private aab world = new aab();
	private nr creature = new nr(world);
	
	@Before
	public void floor()
	{
		for(int x = -10; x <= 10; ++x)
		{
			for(int z = -10; z <= 10; ++z)
			{
				world.set(x, 0, z, STONE.cz, 0);
			}
		}
		
		creature.b(0.5D, 1.0D, 0.5D);
		world.entities.add(creature);
	}
	
	/** Runs the started task as the game does; returns the ticks run. */
	private int run(om task)
	{
		int ticks = 0;
		
		// The task must already be started; the count is the number of e() calls before b() turns
		// false.
		while(task.b())
		{
			task.e();
			++ticks;
		}
		
		task.d();
		return ticks;
	}
	
	@Test
	public void arrowDodgeRunsAwayFastThenSlowWhileNear()
	{
		EntityAIArrowDodge dodge = new EntityAIArrowDodge(creature, 8.0F, 4.0F, 0.4F, 0.25F);
		// With no arrow in the world the task does not start.
		assertFalse(dodge.a());
		creature.b(0.5D, 10.0D, 0.5D);
		ss arrow = new ss(world);
		arrow.b(-4.5D, 10.0D, 0.5D);
		arrow.a = 0;
		world.entities.add(arrow);
		assertFalse(dodge.a());
		arrow.a = 1;
		assertTrue(dodge.a());
		dodge.c();
		assertEquals(0.25F, creature.aC().speed, 0.0F);
		// The last path point lies at x 0 or more, on the side away from the arrow at x -4.5.
		assertTrue(creature.aC().d().a(creature.aC().d().d() - 1).a >= 0);
		dodge.e();
		assertEquals(0.4F, creature.aC().speed, 0.0F);
		// Moved to x -20 the arrow is 20.5 blocks away, and the next e() sets the slower speed
		// 0.25 again.
		arrow.b(-20.0D, 10.0D, 0.5D);
		dodge.e();
		assertEquals(0.25F, creature.aC().speed, 0.0F);
	}
	
	/** A wall along x = 2 with a closed door in it at z = 0, and a path through it. */
	private void bumpIntoDoor(boolean door)
	{
		for(int y = 1; y <= 2; ++y)
		{
			for(int z = -3; z <= 3; ++z)
			{
				world.set(2, y, z, door && z == 0 ? apa.aI.cz : STONE.cz, 0);
			}
		}
		
		creature.b(1.5D, 1.0D, 0.5D);
		// The path runs from x 1.5 through the wall at x 2 to x 5.5, so the door at 2 0 sits on
		// it.
		creature.aC().passDoors = true;
		creature.aC().a(creature.aC().a(5.5D, 1.0D, 0.5D), 0.3F);
		creature.G = true;
	}
	
	@Test
	public void doorFindFindsTheDoorOnThePathAndStopsPastItsMiddle()
	{
		EntityAIDoorFind find = new EntityAIDoorFind(creature);
		assertFalse(find.a());
		bumpIntoDoor(true);
		assertTrue(find.a());
		assertEquals(apa.aI, find.door);
		assertEquals(2, find.doorX);
		find.c();
		// At x 2.5 the creature is at the door block's middle and the task goes on; at 2.6 it is
		// past it and b() turns false.
		creature.b(2.5D, 1.0D, 0.5D);
		find.e();
		assertTrue(find.b());
		creature.b(2.6D, 1.0D, 0.5D);
		find.e();
		assertFalse(find.b());
	}
	
	@Test
	public void doorFindNeedsADoor()
	{
		bumpIntoDoor(false);
		assertFalse(new EntityAIDoorFind(creature).a());
	}
	
	@Test
	public void doorOpenClosesAfterAtMostTwentyTicksOnlyWhenClosing()
	{
		bumpIntoDoor(true);
		EntityAIDoorOpen closing = new EntityAIDoorOpen(creature, true);
		assertTrue(closing.a());
		closing.c();
		assertTrue(apa.aI.b_(world, 2, 2, 0));
		// The closing task runs exactly 20 ticks and shuts the door again; the one built with
		// false ends at once and leaves it open.
		assertEquals(20, run(closing));
		assertFalse(apa.aI.b_(world, 2, 2, 0));
		EntityAIDoorOpen open = new EntityAIDoorOpen(creature, false);
		assertTrue(open.a());
		open.c();
		assertEquals(0, run(open));
		assertTrue(apa.aI.b_(world, 2, 2, 0));
	}
	
	@Test
	public void doorBreakTurnsAClosedDoorToAirAfter240Ticks()
	{
		bumpIntoDoor(true);
		EntityAIDoorBreak breaker = new EntityAIDoorBreak(creature);
		assertTrue(breaker.a());
		breaker.c();
		
		// After 239 e() calls the door is still there; run finishes the breaking, which turns the
		// top half into air.
		for(int tick = 1; tick < 240; ++tick)
		{
			breaker.e();
		}
		
		assertEquals(apa.aI.cz, world.a(2, 2, 0));
		run(breaker);
		assertEquals(0, world.a(2, 2, 0));
		// The breaking reports progress 12 times, the last being -1.
		assertEquals(12, world.events.stream().filter(e -> e.startsWith("progress")).count());
		assertTrue(world.events.contains("progress 5 at 2 2 0"));
		assertTrue(world.events.get(world.events.size() - 1).equals("progress -1 at 2 2 0"));
		bumpIntoDoor(true);
		// Meta 1 marks the door as open, and an open door is not something the break task starts
		// on.
		world.set(2, 2, 0, apa.aI.cz, 1);
		assertFalse(breaker.a());
	}
	
	@Test
	public void nearestTargetPicksTheNearestSuitableOne()
	{
		nr far = new nr(world);
		nr near = new nr(world);
		nr hidden = new nr(world);
		far.b(0.5D, 1.0D, 6.5D);
		near.b(0.5D, 1.0D, 3.5D);
		// The hidden creature is nearest, 2 blocks away, but the stone at 0 2 -1 stands in the eye
		// line at about y 2.53, so the one 3 blocks away is picked over the one at 6.
		hidden.b(0.5D, 1.0D, -1.5D);
		world.entities.add(far);
		world.entities.add(near);
		world.entities.add(hidden);
		world.set(0, 2, -1, STONE.cz, 0);
		EntityAINearestAttackTarget task = new EntityAINearestAttackTarget(creature, nr.class, 16.0F, 0, true);
		assertTrue(task.a());
		task.c();
		assertSame(near, creature.attackTarget);
		
		sq player = new sq(world);
		player.b(0.5D, 1.0D, 4.5D);
		world.entities.add(player);
		// With sq as the type only the player counts, although the creatures stand nearer.
		task = new EntityAINearestAttackTarget(creature, sq.class, 16.0F, 0, true);
		assertTrue(task.a());
		task.c();
		assertSame(player, creature.attackTarget);
	}
	
	@Test
	public void nearestTargetRollsOneInChance()
	{
		world.entities.add(new sq(world));
		EntityAINearestAttackTarget task = new EntityAINearestAttackTarget(creature, sq.class, 16.0F, 10, false);
		
		for(long seed = 0; seed < 20; ++seed)
		{
			creature.aE().setSeed(seed);
			// Reseeding the creature's own Random each time makes a() match a fresh Random's first
			// nextInt(10) being 0.
			assertEquals(new Random(seed).nextInt(10) == 0, task.a());
		}
	}
}
