// Stand-in for the game (host; no registry serves it): an AI task. The game runs one as
// a(); if true c(); then e() while b(); then d().
package unnamed;

public abstract class om
{
	public abstract boolean a();
	
	public boolean b()
	{
		return a();
	}
	
	public void c()
	{
	}
	
	public void d()
	{
	}
	
	public void e()
	{
	}
}
