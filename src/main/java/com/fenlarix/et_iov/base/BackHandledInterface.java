/*
 * Contract for a host that is handed the BackHandledFragment it should treat as selected.
 */
package com.fenlarix.et_iov.base;

import com.fenlarix.et_iov.fragment.BackHandledFragment;

/**
 * 实现此接口的activity可以为fragment提供 selectedFragment
 * 
 *
 */
public interface BackHandledInterface {
	
	void setSelectedFragment(BackHandledFragment selectedFragment);
	
}
