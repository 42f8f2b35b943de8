package cylenix.ing.technology.openchatassistant;

import androidx.appcompat.app.AppCompatActivity;

// where the welcome screen hands over; empty in this code
public class LoginActivity extends AppCompatActivity {
}
