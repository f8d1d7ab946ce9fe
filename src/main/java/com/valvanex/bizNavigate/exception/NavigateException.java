/*
 * Unchecked Spring data-access exception that carries only a message and no cause.
 */
package com.valvanex.bizNavigate.exception;

import org.springframework.dao.DataAccessException;

public class NavigateException extends DataAccessException {
    public NavigateException(String msg)
    {
        super(msg);
    }
}
