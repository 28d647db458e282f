package cn.zalmera.app.discover.model;

import java.util.List;

/**
 * Stateless class: getFriendList, getNearbyPerson and getMessage return null, and Setting has an
 * empty body. Callers must handle null results.
 */
public class Discover_User {
	 public Discover_User()
	  {
	  }

	  public List getFriendList()
	  {
	    return null;
	  }

	  public List getNearbyPerson()
	  {
	    return null;
	  }

	  public String getMessage()
	  {
	    return null;
	  }

	  public void Setting()
	  {
	  }
}
