// The start: does the hosts' part with the stand-ins in stubs/. First the loader's, as FML
// does it with the built jar; then the game's, on a small world whose creatures run the
// mod's AI tasks, and the helpers.
package example;

import java.io.File;
import java.net.URL;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.jar.JarFile;

import cpw.mods.fml.relauncher.IFMLCallHook;
import cpw.mods.fml.relauncher.IFMLLoadingPlugin;
import cpw.mods.fml.relauncher.RelaunchClassLoader;
import melrira.core.ai.EntityAIArrowDodge;
import melrira.core.ai.EntityAIDoorBreak;
import melrira.core.ai.EntityAIDoorFind;
import melrira.core.ai.EntityAIDoorOpen;
import melrira.core.ai.EntityAINearestAttackTarget;
import melrira.core.helper.PositioningHelper;
import melrira.core.helper.RayTraceHelper;
import unnamed.aab;
import unnamed.aif;
import unnamed.ajh;
import unnamed.apa;
import unnamed.ara;
import unnamed.jc;
import unnamed.nr;
import unnamed.om;
import unnamed.ss;

public class Start
{
	public static void main(String[] args) throws Exception
	{
		// With no argument the jar is looked for at target/melrira-core.jar, relative to the
		// working directory.
		File jar = new File(args.length > 0 ? args[0] : "target/melrira-core.jar");
		String pluginName;
		
		try(JarFile file = new JarFile(jar))
		{
			// The manifest's FMLCorePlugin attribute names the plugin class, as the loader reads
			// it from a coremod jar.
			pluginName = file.getManifest().getMainAttributes().getValue("FMLCorePlugin");
		}
		
		RelaunchClassLoader loader = new RelaunchClassLoader(new URL[0]);
		// Loading and initialising the plugin through the relaunch loader matches the host; the
		// class name comes only from the manifest.
		IFMLLoadingPlugin plugin = (IFMLLoadingPlugin) Class.forName(pluginName, true, loader).newInstance();
		System.out.println("plugin " + pluginName + ": libraries " + Arrays.toString(plugin.getLibraryRequestClass()) + ", transformers " + Arrays.toString(plugin.getASMTransformerClass()) + ", container " + plugin.getModContainerClass() + ", setup " + plugin.getSetupClass());
		IFMLCallHook setup = (IFMLCallHook) Class.forName(plugin.getSetupClass(), true, loader).newInstance();
		// injectData must get both keys before call(), since call() is what puts the coremod
		// location on the loader's path.
		Map<String, Object> data = new HashMap<String, Object>();
		data.put("classLoader", loader);
		data.put("coremodLocation", jar);
		setup.injectData(data);
		setup.call();
		System.out.println("loader's search path: " + Arrays.toString(loader.getURLs()));
		// Loading a mod class by name through the loader shows that it now resolves from the jar's
		// search path.
		System.out.println("loaded through it: " + loader.loadClass("melrira.core.ai.EntityAIDoorBreak").getName());
		
		// A stone floor, and a wall along x = 3 with a wooden door at z = 0 and an iron one at z = 2.
		apa stone = new apa(1, new aif(true, false));
		aab world = new aab();
		
		for(int x = -8; x <= 8; ++x)
		{
			for(int z = -8; z <= 8; ++z)
			{
				world.set(x, 0, z, stone.cz, 0);
				
				for(int y = 1; x == 3 && Math.abs(z) <= 3 && y <= 2; ++y)
				{
					world.set(x, y, z, z == 0 ? apa.aI.cz : z == 2 ? apa.aP.cz : stone.cz, 0);
				}
			}
		}
		
		// The walker stands in line with the wooden door (z 0.5) and the breaker with the iron one
		// (z 2.5); the dodger sits 2 blocks east of the arrow at -5.5 1.2 -7.5.
		nr walker = creature(world, 0.5D, 0.5D);
		nr breaker = creature(world, 0.5D, 2.5D);
		nr dodger = creature(world, -5.5D, -5.5D);
		nr hunter = creature(world, -2.5D, 5.5D);
		jc player = new jc(world);
		// Yaw 270 turns the player towards +x, since yaw 90 faces -x.
		player.b(-4.5D, 1.0D, 5.5D, 270.0F, 0.0F);
		world.entities.add(player);
		ss arrow = new ss(world);
		arrow.b(-5.5D, 1.2D, -7.5D);
		world.entities.add(arrow);
		
		// Each creature walks east until it bumps into the wall.
		for(nr creature : new nr[] {walker, breaker})
		{
			creature.aC().passDoors = true;
			creature.aC().a(creature.aC().a(6.5D, 1.0D, creature.w), 0.3F);
			run(world, 10);
		}
		
		EntityAIDoorFind find = new EntityAIDoorFind(walker);
		EntityAIDoorOpen open = new EntityAIDoorOpen(walker, true);
		// The find and open tasks run side by side in one run, so the array has one tick count for
		// each; !b_ is true when the door's meta is no longer 1.
		System.out.println("door find and door open: ran " + Arrays.toString(run(world, 400, find, open)) + " ticks; the walker went through the wooden door to x " + walker.u + ", and the door is closed again: " + !apa.aI.b_(world, 3, 2, 0));
		int[] ticks = run(world, 400, new EntityAIDoorBreak(breaker));
		// An id of 0 means the spot holds no block, which is how a broken door shows here.
		System.out.println("door break: ran " + ticks[0] + " ticks; iron door block now id " + world.a(3, 2, 2) + "; " + world.events.stream().filter(e -> e.startsWith("progress")).count() + " progress updates, last " + world.events.get(world.events.size() - 1));
		// A fixed seed makes the dodge's random choices, and so the printed path end and speed,
		// the same on every run.
		dodger.aE().setSeed(4L);
		EntityAIArrowDodge dodge = new EntityAIArrowDodge(dodger, 8.0F, 4.0F, 0.4F, 0.25F);
		ticks = run(world, 400, dodge);
		// d() on the navigator gives the current path, and its own d() is the point count, so this
		// is the path's last point.
		ajh end = dodger.aC().d().a(dodger.aC().d().d() - 1);
		// e() gives the squared distance, hence the square root.
		System.out.println("arrow dodge: ran " + ticks[0] + " ticks along a path ending at block " + end.a + " " + end.b + " " + end.c + ", now " + (float) Math.sqrt(dodger.e(arrow)) + " from the arrow; last speed set " + dodger.aC().speed);
		EntityAINearestAttackTarget target = new EntityAINearestAttackTarget(hunter, nr.class, 16.0F, 0, true);
		
		// Only a task whose a() returns true gets c(), the same start as in run.
		if(target.a())
		{
			target.c();
		}
		
		System.out.println("nearest target: the creature at " + hunter.attackTarget.u + " " + hunter.attackTarget.w + " (the breaker is at " + breaker.u + " " + breaker.w + ", the walker at " + walker.u + " " + walker.w + ")");
		// Clearing first leaves only the teleport's own sounds in the printed events.
		world.events.clear();
		System.out.println("teleport to -6.5 9.0 -1.5: " + PositioningHelper.teleport(player, -6.5D, 9.0D, -1.5D) + ", landed at " + player.u + " " + player.v + " " + player.w + ", " + world.events);
		// At z 1.5 facing +x, the player looks at the stone part of the wall at x 3, not at a
		// door.
		player.b(-0.5D, 1.0D, 1.5D, 270.0F, 0.0F);
		ara hit = RayTraceHelper.rayTraceFromEntity(player, true, false, false, false);
		System.out.println("the player's ray hits block " + hit.b + " " + hit.c + " " + hit.d + " (id " + world.a(hit.b, hit.c, hit.d) + "); it sees the breaker: " + RayTraceHelper.isSeen(player, breaker) + ", the walker behind the wall: " + RayTraceHelper.isSeen(player, walker));
	}
	
	private static nr creature(aab world, double x, double z)
	{
		nr creature = new nr(world);
		creature.b(x, 1.0D, z);
		world.entities.add(creature);
		return creature;
	}
	
	/**
	 * Runs the tasks as the game does: each that a() lets start gets c(), then e() each tick while
	 * b(), then d(); every creature's navigator moves it each tick. Returns the ticks each ran.
	 */
	private static int[] run(aab world, int maxTicks, om... tasks)
	{
		// ticks[i] counts only the e() calls, so a task that never starts, or stops at once,
		// reports 0.
		int[] ticks = new int[tasks.length];
		boolean[] running = new boolean[tasks.length];
		
		for(int i = 0; i < tasks.length; ++i)
		{
			// The assignment records whether a() let the task start; one that did not is never
			// asked again during this run.
			if(running[i] = tasks[i].a())
			{
				tasks[i].c();
			}
		}
		
		for(int tick = 0; tick < maxTicks; ++tick)
		{
			for(int i = 0; i < tasks.length; ++i)
			{
				// b() is asked only while the task runs; when it turns false, d() is called that
				// tick without e(), and running stays false so d() is never called twice.
				if(running[i] && !(running[i] = tasks[i].b()))
				{
					tasks[i].d();
				}
				else if(running[i])
				{
					tasks[i].e();
					++ticks[i];
				}
			}
			
			// Every creature in the world moves, including those without a task here, and after
			// all tasks have had their turn for the tick.
			for(Object entity : world.entities)
			{
				if(entity instanceof nr)
				{
					((nr) entity).aC().tick();
				}
			}
		}
		
		return ticks;
	}
}
