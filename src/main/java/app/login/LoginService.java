/*
 * Login contract emitting AirportTerminalResult values for an email and password.
 */
package app.login;

import app.inventory.AirportTerminalResult;
import io.reactivex.Observable;

public interface LoginService {

	Observable<AirportTerminalResult> login(String email, String password);

}
