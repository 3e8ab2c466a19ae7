/*
 * Each test gets a new world with a 21 by 21 stone floor at y 0, a looker at 0.5 1 0.5 facing +z
 * and a second entity 5 blocks ahead of it. The PositioningHelper tests check where teleports and
 * blinks land, that a failed one leaves position, angles and events untouched, and that a success
 * records a portal sound. The RayTraceHelper tests move the looker or put blocks in the way to
 * check sight and ray results, sending a trace along y 2.5 in x from 0.5.
 */
package melrira.core.helper;

import static org.junit.Assert.*;

import org.junit.Before;
import org.junit.Test;

import unnamed.aab;
import unnamed.aif;
import unnamed.apa;
import unnamed.ara;
import unnamed.arc;
import unnamed.jc;
import unnamed.ng;

public class HelperTest
{
	private static final apa STONE = new apa(1, new aif(true, false));
	private static final apa WATER = new apa(8, new aif(false, true));
	/**
	 * Fire uses aif.o, a material that is neither solid nor liquid, so it has no collision box.
	 */
	private static final apa FIRE = new apa(51, aif.o);
	private aab world = new aab();
	private ng looker = new ng(world);
	private ng seen = new ng(world);
	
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
		
		looker.b(0.5D, 1.0D, 0.5D);
		seen.b(0.5D, 1.63D, 5.5D);
	}
	
	@Test
	public void teleportLandsOnTheHighestSolidBlockBelow()
	{
		// The drop lands at y 1.25, over the floor whose top is y 1, and the sound is recorded at
		// the start point.
		assertTrue(PositioningHelper.teleport(looker, 5.5D, 10.25D, 5.5D));
		assertEquals(1.25D, looker.v, 0.0D);
		assertEquals(5.5D, looker.u, 0.0D);
		assertEquals("mob.endermen.portal at 0.5 1.0 0.5", world.events.get(0));
	}
	
	@Test
	public void teleportIntoAWallLiquidOrTheVoidFails()
	{
		// The four failures: stone fills the space at 5 2 5, water stands at 6 1 6, x 50.5 lies
		// past the floor's edge at 10, and y 300 is above the height of 256 the world accepts.
		world.set(5, 2, 5, STONE.cz, 0);
		world.set(6, 1, 6, WATER.cz, 0);
		looker.b(0.5D, 1.0D, 0.5D, 45.0F, 10.0F);
		assertFalse(PositioningHelper.teleport(looker, 5.5D, 1.0D, 5.5D));
		assertFalse(PositioningHelper.teleport(looker, 6.5D, 1.0D, 6.5D));
		assertFalse(PositioningHelper.teleport(looker, 50.5D, 10.0D, 50.5D));
		assertFalse(PositioningHelper.teleport(looker, 0.5D, 300.0D, 0.5D));
		assertEquals(0.5D, looker.u, 0.0D);
		assertEquals(1.0D, looker.v, 0.0D);
		assertEquals(45.0F, looker.A, 0.0F);
		assertEquals(10.0F, looker.B, 0.0F);
		assertTrue(world.events.isEmpty());
	}
	
	@Test
	public void blinksStayWithinTheirRanges()
	{
		for(int i = 0; i < 20; ++i)
		{
			arc pos = PositioningHelper.getRandomPosFromPoint(world, 0.0D, 0.0D, 0.0D, 4, 3, 2);
			// Around 0 0 0 with ranges 4, 3 and 2, x falls in [-4, 4), y in [1, 3] and z in [-2,
			// 2).
			assertTrue(pos.c >= -4.0D && pos.c < 4.0D && pos.d >= 1.0D && pos.d <= 3.0D && pos.e >= -2.0D && pos.e < 2.0D);
		}
		
		assertTrue(PositioningHelper.teleportDodge(looker, 50.0D, 50.0D, 50.0D, 3, 2, 3));
		// A squared distance of at most 18 bounds the blink to ranges 3, 2 and 3 from the start.
		assertTrue(looker.e(0.5D, 1.0D, 0.5D) <= 18.0D);
	}
	
	@Test
	public void teleportBehindOnlyWhenFartherThanTheObject()
	{
		assertTrue(PositioningHelper.teleportBehind(looker, 3.5D, 1.0D, 0.5D, 0, 1, 0));
		assertEquals(3.5D, looker.u, 0.0D);
		looker.b(0.5D, 10.0D, 0.5D);
		assertFalse(PositioningHelper.teleportBehind(looker, 0.5D, 5.0D, 0.5D, 0, 2, 0));
		assertEquals(10.0D, looker.v, 0.0D);
	}
	
	@Test
	public void seenInFrontAndInTheOpenOnly()
	{
		assertTrue(RayTraceHelper.isSeen(looker, seen));
		assertTrue(RayTraceHelper.isEntityLookingAtEntity(looker, seen));
		// At yaw 350 the other entity is still seen, but not looked at; at yaw 90 (facing -x) and
		// 180 (facing -z) it is not seen.
		looker.b(0.5D, 1.0D, 0.5D, 350.0F, 0.0F);
		assertTrue(RayTraceHelper.isSeen(looker, seen));
		assertFalse(RayTraceHelper.isEntityLookingAtEntity(looker, seen));
		looker.b(0.5D, 1.0D, 0.5D, 90.0F, 0.0F);
		assertFalse(RayTraceHelper.isSeen(looker, seen));
		looker.b(0.5D, 1.0D, 0.5D, 180.0F, 0.0F);
		assertFalse(RayTraceHelper.isSeen(looker, seen));
		looker.b(0.5D, 1.0D, 0.5D, 0.0F, 0.0F);
		// Back at yaw 0, the stone at 0 2 3 lies between the two and hides it.
		world.set(0, 2, 3, STONE.cz, 0);
		assertFalse(RayTraceHelper.isSeen(looker, seen));
		assertFalse(RayTraceHelper.isEntityLookingAtEntity(looker, seen));
	}
	
	private ara trace(double endX, boolean collidable, boolean fluid, boolean ignoreFlowing)
	{
		return RayTraceHelper.rayTrace(world, new arc(0.5D, 2.5D, 0.5D), new arc(endX, 2.5D, 0.5D), collidable, fluid, ignoreFlowing, true);
	}
	
	/**
	 * The timeout fails the test if any trace, such as the NaN one below, keeps looping.
	 */
	@Test(timeout = 5000)
	public void rayTraceStopsAtTheFirstBlockItMay()
	{
		assertNull(RayTraceHelper.rayTrace(world, new arc(3.0D, -2.0D, -5.0D), new arc(-2.5D, 7.5D, -8.0D), false, false, false, false));
		world.set(3, 2, 0, STONE.cz, 0);
		world.set(5, 2, 0, STONE.cz, 0);
		// The ray ends at x 2.5, before the stone at 3, so nothing is hit.
		assertNull(trace(2.5D, false, false, false));
		assertEquals(3, trace(7.5D, false, false, false).b);
		assertEquals(2, trace(7.5D, false, false, false).c);
		assertNull(trace(-7.5D, false, false, false));
		world.set(-3, 2, 0, STONE.cz, 0);
		assertEquals(-3, trace(-7.5D, false, false, false).b);
		assertNull(trace(Double.NaN, false, false, false));
		world.set(2, 2, 0, FIRE.cz, 0);
		// Fire: with collidable set the ray passes it and hits the stone at 3; without, it stops
		// at the fire at 2.
		assertEquals(3, trace(7.5D, true, false, false).b);
		assertEquals(2, trace(7.5D, false, false, false).b);
		// Meta 2 marks flowing water: tracing fluids alone passes it, while adding ignoreFlowing
		// stops the ray there.
		world.set(2, 2, 0, WATER.cz, 2);
		assertEquals(3, trace(7.5D, false, true, false).b);
		assertEquals(2, trace(7.5D, false, true, true).b);
		// Still water (meta 0) is passed unless fluids are traced.
		world.set(2, 2, 0, WATER.cz, 0);
		assertEquals(3, trace(7.5D, false, false, false).b);
		assertEquals(2, trace(7.5D, false, true, false).b);
	}
	
	@Test
	public void pointsConnectAndHitOnlyWhenNothingIsInTheWay()
	{
		assertTrue(RayTraceHelper.canPointsConnect(world, new arc(0.5D, 2.5D, 0.5D), new arc(5.5D, 2.5D, 0.5D), true, false, false, false));
		world.set(3, 2, 0, STONE.cz, 0);
		assertFalse(RayTraceHelper.canPointsConnect(world, new arc(0.5D, 2.5D, 0.5D), new arc(5.5D, 2.5D, 0.5D), true, false, false, false));
		// The segment that ends inside the stone at 3.5 counts as a hit; the one that runs past it
		// to 5.5 does not.
		assertTrue(RayTraceHelper.doesVecHitTile(world, 0.5D, 2.5D, 0.5D, 3.5D, 2.5D, 0.5D, true, false, false, false));
		assertFalse(RayTraceHelper.doesVecHitTile(world, 0.5D, 2.5D, 0.5D, 5.5D, 2.5D, 0.5D, true, false, false, false));
	}
	
	@Test
	public void entityTraceUsesEyesLookAndReach()
	{
		jc player = new jc(world);
		player.b(0.5D, 1.0D, 0.5D, 0.0F, 0.0F);
		// The player's eyes are at y 2.53 and yaw 0 looks along +z, so the ray meets the stone at
		// 0 2 3, 2.5 blocks ahead and within the default reach of 4.5; a reach of 2 falls short of
		// it.
		world.set(0, 2, 3, STONE.cz, 0);
		ara hit = RayTraceHelper.rayTraceFromEntity(player, true, false, false, false);
		assertEquals(3, hit.d);
		assertEquals(2, hit.c);
		player.c.reach = 2.0D;
		assertNull(RayTraceHelper.rayTraceFromEntity(player, true, false, false, false));
		// Pitch 90 looks straight down, so the ray hits the floor at y 0.
		looker.b(0.5D, 1.0D, 0.5D, 0.0F, 90.0F);
		assertEquals(0, RayTraceHelper.rayTraceFromEntity(looker, true, false, false, false).c);
	}
}
