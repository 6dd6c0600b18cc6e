// Backend stand-in for the app: a small working replacement of the real server, which can't be had. HTTPS REST under /api/2.0.0, socket.io at /api/socket.io, operator endpoints under /operator.
'use strict';
const fs = require('fs');
const path = require('path');
const https = require('https');
const express = require('express');
const multer = require('multer');
const { Server } = require('socket.io');
const st = require('./state');
const { attach } = require('./realtime');

const { S } = st;
const PAGE_SIZE = 10;
const CERT_DIR = process.env.CERT_DIR || path.join(__dirname, '../../target/test-net');
const app = express();
app.use(express.json());

// Errors go out as non-2xx with {code, message}: the app reads the code from the error body.
const fail = (res, http, code, message) => res.status(http).json({ code, error: message, message });
const ok = (res, body) => res.json({ code: 0, error: null, ...body });
const bearer = (req) => /^Bearer (.+)$/.exec(req.get('authorization') || '')?.[1];
function auth(req, res, next) {
  const u = st.userByToken(bearer(req));
  if (!u) return fail(res, 401, 20, 'Session expired');
  if (!u.active) return fail(res, 403, 1103, 'Inactive user');
  req.user = u; req.token = bearer(req);
  return next();
}
let io;
let colleagueChanged = () => {};
const toCompany = (event, data) => io.to(`company:${S.company.id}`).emit(event, data);

const api = express.Router();
app.use('/api/2.0.0', api);

// ---- users ----
api.post('/users/login', (req, res) => {
  const { email, password } = req.body || {};
  const u = S.users.find((x) => x.email.toLowerCase() === String(email || '').trim().toLowerCase());
  if (!u || u.password !== password) return fail(res, 401, 1002, 'Wrong e-mail or password');
  // An inactive account gets its user back without a session; the app checks user.active itself.
  return res.json(st.userResponse(u, u.active ? st.login(u) : ''));
});
api.post('/users/forgot-password', (req, res) => {
  const email = String((req.body || {}).email || '').trim().toLowerCase();
  if (!S.users.some((x) => x.email.toLowerCase() === email)) return fail(res, 404, 1003, 'Unknown e-mail address');
  S.passwordResets.push({ email, at: Date.now() });
  return ok(res, {});
});
api.get('/users/refresh-user', auth, (req, res) => res.json(st.userResponse(req.user, req.token)));
api.post('/users/subscribe-device-android', auth, (req, res) => {
  const { deviceToken, language } = req.body || {};
  if (!deviceToken) return fail(res, 400, 10, 'deviceToken missing');
  req.user.devices = req.user.devices.filter((d) => d.deviceToken !== deviceToken).concat({ deviceToken, language: language || null });
  return ok(res, {});
});
api.post('/users/unsubscribe-device', auth, (req, res) => {
  req.user.devices = req.user.devices.filter((d) => d.deviceToken !== (req.body || {}).deviceToken);
  return ok(res, {});
});
const upload = multer({ storage: multer.memoryStorage(), limits: { fileSize: 10 * 1024 * 1024 } });
api.post('/users/modify-user-profile', auth, upload.single('file'), (req, res) => {
  const u = req.user; const b = req.body || {};
  if (b.id != null && Number(b.id) !== u.id) return fail(res, 400, 10, 'Wrong user id');
  if ('oldPassword' in b) { // profile screen: a new password needs the old one
    if (b.password) {
      if (b.oldPassword !== u.password) return fail(res, 400, 1002, 'Wrong password');
      u.password = b.password;
    }
  } else if (b.password) u.password = b.password; // first setup
  for (const [field, key] of [['firstname', 'firstName'], ['lastname', 'lastName'], ['position', 'position'], ['phoneNumber', 'phoneNumber']]) {
    if (typeof b[field] === 'string') u[key] = b[field].trim();
  }
  if ('firstVehicle' in b || 'secondVehicle' in b) {
    const plates = [b.firstVehicle, b.secondVehicle].map((p) => String(p || '').trim()).filter(Boolean);
    u.vehicles = plates.map((p) => u.vehicles.find((v) => v.licencePlateNumber === p) || { id: st.newId(), licencePlateNumber: p });
  }
  if (b.deletePicture === 'true') { st.uploads.delete(u.filename); u.filename = null; }
  if (req.file) {
    st.uploads.delete(u.filename);
    const ext = (path.extname(req.file.originalname || '') || '.jpg').toLowerCase();
    u.filename = `${u.id}-${Date.now()}${ext}`;
    st.uploads.set(u.filename, { buf: req.file.buffer, type: req.file.mimetype || 'image/jpeg' });
  }
  u.completeProfile = true;
  toCompany('updateUsers', { userId: u.id });
  return res.json(st.userResponse(u, req.token));
});
api.post('/users/away', auth, (req, res) => {
  const { awayFrom, awayTo } = req.body || {};
  const u = req.user;
  if ((awayFrom != null) !== (awayTo != null) || (awayFrom != null && Number(awayTo) < Number(awayFrom))) return fail(res, 400, 10, 'Invalid away period');
  u.awayFrom = awayFrom == null ? null : Number(awayFrom);
  u.awayTo = awayTo == null ? null : Number(awayTo);
  colleagueChanged(u);
  return res.json(st.userResponse(u, req.token));
});
api.get('/users/status', auth, (req, res) => {
  const all = S.users.filter((x) => x.id !== req.user.id && x.active && x.companyId === req.user.companyId)
    .sort((a, b) => `${a.lastName} ${a.firstName}`.localeCompare(`${b.lastName} ${b.firstName}`));
  const page = Number(req.query.page);
  if (page === -1) return ok(res, { currentPage: 1, totalPages: 1, users: all.map(st.colleagueView) });
  const p = Math.max(1, page || 1);
  return ok(res, { currentPage: p, totalPages: Math.max(1, Math.ceil(all.length / PAGE_SIZE)),
    users: all.slice((p - 1) * PAGE_SIZE, p * PAGE_SIZE).map(st.colleagueView) });
});
// Files the app downloads (any host name): profile pictures need ?token=, the company logo does not.
api.get('/users/profile/:file', (req, res) => {
  if (!st.userByToken(req.query.token)) return fail(res, 401, 20, 'Session expired');
  const up = st.uploads.get(req.params.file);
  if (up) return res.type(up.type).send(up.buf);
  if (!S.users.some((x) => x.filename === req.params.file)) return fail(res, 404, 1, 'No such file');
  return res.type('image/png').send(st.png('#9E9E9E'));
});
api.get('/company/logo/:file', (req, res) => {
  if (req.params.file !== S.company.logoName) return fail(res, 404, 1, 'No such file');
  return res.type('image/png').send(st.png(S.company.primaryColor));
});

// ---- company sites, messages ----
api.get('/address', auth, (req, res) => ok(res, { companyId: req.user.companyId,
  addresses: S.sites.filter((s) => s.companyId === req.user.companyId).map(st.siteView) }));
api.get('/message/mobile', auth, (req, res) => {
  const all = S.messages.filter((m) => m.companyId === req.user.companyId).sort((a, b) => b.modified - a.modified);
  const p = Math.max(1, Number(req.query.page) || 1);
  return ok(res, { currentPage: p, totalPages: Math.max(1, Math.ceil(all.length / PAGE_SIZE)),
    messages: all.slice((p - 1) * PAGE_SIZE, p * PAGE_SIZE).map(st.messageView) });
});
api.get('/message/:id', auth, (req, res) => {
  const m = S.messages.find((x) => x.id === parseInt(req.params.id, 10) && x.companyId === req.user.companyId);
  return m ? ok(res, { message: st.messageView(m) }) : fail(res, 404, 1, 'Message not found');
});

// ---- reception (meetings, invites) ----
const visible = (u) => S.meetings.filter((m) => m.companyId === u.companyId && (m.hostId === u.id || m.colleagues.includes(u.id)));
const sorted = (list) => list.sort((a, b) => a.date - b.date).map(st.meetingView);
api.get('/reception/meetings', auth, (req, res) => {
  const { date, year, month } = req.query;
  let list = visible(req.user);
  if (date != null) {
    const d = new Date(Number(date)); const from = new Date(d.getFullYear(), d.getMonth(), d.getDate()).getTime();
    const to = new Date(d.getFullYear(), d.getMonth(), d.getDate() + 1).getTime();
    list = list.filter((m) => m.date < to && m.end > from);
  } else if (year != null && month != null) {
    list = list.filter((m) => { const d = new Date(m.date); return d.getFullYear() === Number(year) && d.getMonth() + 1 === Number(month); });
  } else list = list.filter((m) => m.end >= Date.now());
  return ok(res, { meetings: sorted(list) });
});
// The answer is a list.
api.get('/reception/meetings/:id', auth, (req, res) => {
  const m = S.meetings.find((x) => x.id === parseInt(req.params.id, 10) && x.companyId === req.user.companyId);
  return m ? ok(res, { meeting: [st.meetingView(m)] }) : fail(res, 404, 1, 'Meeting not found');
});
// Creates (no existing) or updates a meeting from the app's invite body; returns an error text or the meeting.
function saveMeeting(b, user, existing) {
  const site = S.sites.find((s) => s.id === Number(b.addressId) && s.companyId === user.companyId);
  if (!String(b.title || '').trim()) return 'Title missing';
  if (!(Number(b.date) > 0) || !(Number(b.end) > Number(b.date))) return 'Invalid meeting time';
  if (!site || !site.isAbleToInvite) return 'Site cannot receive guests';
  const guests = (b.invitees || []).map((g) => {
    const known = st.findGuest(g.id);
    return { id: known ? known.g.id : st.newId(), firstName: g.first, lastName: g.last, email: g.email, representedCompany: g.company,
      language: g.language || 'EN', comment: null, arrived: known ? !!known.g.arrived : false };
  });
  const m = existing || { id: st.newId(), companyId: user.companyId, created: Date.now(), comment: null, manual: false };
  Object.assign(m, { title: String(b.title).trim(), message: String(b.message || ''), date: Number(b.date), end: Number(b.end),
    hostId: Number(b.host) || user.id, addressId: site.id, guests,
    colleagues: (b.colleagues || []).map(Number).filter((id) => st.userById(id)) });
  if (!existing) S.meetings.push(m);
  toCompany('updateMeetings', { meetingId: m.id });
  return m;
}
const sendSaved = (res, m) => (typeof m === 'string' ? fail(res, 400, 10, m) : ok(res, { meeting: st.meetingView(m) }));
api.post('/reception', auth, (req, res) => sendSaved(res, saveMeeting(req.body || {}, req.user, null)));
api.put('/reception', auth, (req, res) => {
  const m = S.meetings.find((x) => x.id === Number((req.body || {}).inviteId) && x.companyId === req.user.companyId);
  return m ? sendSaved(res, saveMeeting(req.body, req.user, m)) : fail(res, 404, 1, 'Meeting not found');
});
api.delete('/reception/invite/:id', auth, (req, res) => {
  const i = S.meetings.findIndex((x) => x.id === parseInt(req.params.id, 10) && x.companyId === req.user.companyId);
  if (i < 0) return fail(res, 404, 1, 'Meeting not found');
  const [m] = S.meetings.splice(i, 1);
  const gone = m.guests.map((g) => g.id).filter((id) => !st.findGuest(id)); // guests left in no meeting lose their parking
  S.reservations = S.reservations.filter((r) => !gone.includes(r.guestId));
  toCompany('updateMeetings', { meetingId: m.id });
  return ok(res, { meeting: null });
});

// ---- parking (dates as "yyyy.MM.dd"; Reservation.date goes out in seconds) ----
const freePlaces = (day, guests) => S.parkingPlaces.filter((p) => !!p.guests === guests
  && !S.reservations.some((r) => r.day === day && r.parkingPlace === p.name));
const dayOf = (req, res) => {
  const ms = st.parseDay((req.body && req.body.date) || req.query.date);
  if (ms == null) { fail(res, 400, 10, 'Invalid date'); return null; }
  return st.dayKey(ms);
};
api.get('/parking/parking-reservations/free-places-count', auth, (req, res) => {
  const day = dayOf(req, res); if (day) ok(res, { freeParkingCount: freePlaces(day, false).length });
});
api.get('/parking/parking-reservations/free-places-count/guests', auth, (req, res) => {
  const day = dayOf(req, res); if (day) ok(res, { freeParkingCount: freePlaces(day, true).length });
});
function reserve(req, res, guestId) {
  const day = dayOf(req, res); if (!day) return null;
  if (S.reservations.some((r) => r.day === day && (guestId ? r.guestId === guestId : r.userId === req.user.id))) return fail(res, 400, 4003, 'Already reserved for that day');
  const place = freePlaces(day, !!guestId)[0];
  if (!place) return fail(res, 400, 4002, 'No free parking place');
  const r = { id: st.newId(), parkingPlace: place.name, day, userId: guestId ? null : req.user.id, guestId: guestId || null };
  S.reservations.push(r);
  return ok(res, st.reservationView(r));
}
api.post('/parking/reserve-parking', auth, (req, res) => reserve(req, res, null));
api.post('/parking/reserve-parking/guests', auth, (req, res) => {
  const found = st.findGuest((req.body || {}).guestId);
  if (!found || found.m.companyId !== req.user.companyId) return fail(res, 404, 1, 'Guest not found');
  return reserve(req, res, found.g.id);
});
api.delete('/parking/parking-reservations/cancel/:id', auth, (req, res) => {
  const i = S.reservations.findIndex((r) => r.id === parseInt(req.params.id, 10)
    && (r.userId === req.user.id || (r.guestId && st.findGuest(r.guestId)?.m.companyId === req.user.companyId)));
  if (i < 0) return fail(res, 404, 1, 'Reservation not found');
  S.reservations.splice(i, 1);
  return ok(res, {});
});

// ---- operator's way (for tests and demos) ----
const op = express.Router();
app.use('/operator', op);
const userOr404 = (req, res) => {
  const b = req.body || {};
  const u = b.id != null ? st.userById(b.id) : S.users.find((x) => x.email === b.email);
  if (!u) fail(res, 404, 1, 'User not found');
  return u;
};
op.get('/state', (req, res) => res.json({ ...S, uploads: [...st.uploads.keys()] }));
op.post('/emergency', (req, res) => {
  S.company.emergency = !!(req.body || {}).active;
  toCompany(S.company.emergency ? 'emergencyActivateClient' : 'emergencyDeactivateClient', { companyId: S.company.id });
  ok(res, { emergency: S.company.emergency });
});
op.post('/company', (req, res) => {
  for (const k of ['primaryColor', 'secondaryColor', 'logoName', 'defaultLanguage', 'active', 'smartLock', 'worklogModuleOn', 'parkingModuleStatus']) {
    if (req.body && k in req.body) S.company[k] = req.body[k];
  }
  toCompany('updateCompany', { companyId: S.company.id });
  ok(res, { company: S.company });
});
op.post('/message', (req, res) => {
  const b = req.body || {};
  if (!b.title || !b.text) return fail(res, 400, 10, 'title and text needed');
  const m = { id: st.newId(), createdBy: Number(b.createdBy) || S.users[0].id, title: b.title, text: b.text, companyId: S.company.id,
    created: Date.now(), modified: Date.now() };
  S.messages.push(m);
  toCompany('updateMessages', { messageId: m.id });
  return ok(res, { message: st.messageView(m) });
});
op.post('/meeting', (req, res) => {
  const b = { addressId: S.sites.find((s) => s.isAbleToInvite).id, date: Date.now() + 3600000, ...req.body };
  if (b.end == null) b.end = Number(b.date) + 3600000;
  const host = st.userById(b.host || b.hostId) || S.users[0];
  return sendSaved(res, saveMeeting({ ...b, host: host.id }, host, null));
});
op.post('/user', (req, res) => {
  const u = userOr404(req, res); if (!u) return null;
  for (const k of ['email', 'password', 'firstName', 'lastName', 'position', 'phoneNumber', 'filename', 'active', 'completeProfile', 'hasDoors']) {
    if (k in (req.body || {})) u[k] = req.body[k];
  }
  toCompany('updateUsers', { userId: u.id });
  return ok(res, { user: st.colleagueView(u) });
});
op.post('/colleague-status', (req, res) => {
  const u = userOr404(req, res); if (!u) return null;
  u.status = Number(req.body.status);
  u.breakEnds = u.status === 4 ? Number(req.body.breakEnds) || Date.now() + 30 * st.MIN : null;
  colleagueChanged(u);
  return ok(res, { user: st.colleagueView(u) });
});
op.post('/expire-session', (req, res) => {
  const u = userOr404(req, res); if (!u) return null;
  const removed = st.expireSessions(u);
  io.in(`user:${u.id}`).disconnectSockets(true);
  return ok(res, { removed });
});

app.use((req, res) => fail(res, 404, 1, 'Not found'));
app.use((err, req, res, next) => { void next; const bad = err.status >= 400 && err.status < 500; fail(res, bad ? err.status : 500, bad ? 10 : 1, err.message); });

const server = https.createServer({ cert: fs.readFileSync(path.join(CERT_DIR, 'server.crt')), key: fs.readFileSync(path.join(CERT_DIR, 'server.key')) }, app);
io = new Server(server, { path: '/api/socket.io', cors: { origin: '*' } });
({ colleagueChanged } = attach(io));
const PORT = Number(process.env.PORT || 443);
const HOST = process.env.HOST || '127.0.0.1';
server.listen(PORT, HOST, () => console.log(`backend stand-in on https://${HOST}:${PORT} (socket.io path /api/socket.io)`));
