package app.login;

import app.inventory.AirportTerminalResult;
import pn.p_2;

public interface LoginService {

	/**
	 * Takes the raw email and password. The result type is AirportTerminalResult, not a profile.
	 */
	p_2<AirportTerminalResult> login(String email, String password);

}
