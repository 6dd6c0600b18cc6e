// Backend stand-in for the app: a small working replacement of the real server, which can't be had. This module holds the state (seeded from seed.json) and the JSON views the app parses.
'use strict';
const fs = require('fs');
const path = require('path');
const crypto = require('crypto');
const zlib = require('zlib');

const MIN = 60000;
const seed = JSON.parse(fs.readFileSync(path.join(__dirname, 'seed.json'), 'utf8'));

// Local time of day `hhmm` on the day `dayOffset` days from today, or on day `nextMonthDay` of next month.
function at(hhmm, dayOffset, nextMonthDay) {
  const d = new Date();
  const [h, m] = hhmm.split(':').map(Number);
  if (nextMonthDay) return new Date(d.getFullYear(), d.getMonth() + 1, nextMonthDay, h, m).getTime();
  return new Date(d.getFullYear(), d.getMonth(), d.getDate() + (dayOffset || 0), h, m).getTime();
}
const dayKey = (ms) => { const d = new Date(ms); return `${d.getFullYear()}.${String(d.getMonth() + 1).padStart(2, '0')}.${String(d.getDate()).padStart(2, '0')}`; };
// "yyyy.MM.dd" (as the app sends it; "-" also accepted) -> local midnight in ms, or null.
function parseDay(s) {
  const m = /^(\d{4})[.-](\d{1,2})[.-](\d{1,2})$/.exec(String(s || '').trim());
  return m ? new Date(+m[1], +m[2] - 1, +m[3]).getTime() : null;
}

let nextId = 1000;
const newId = () => nextId++;
const S = {
  company: { ...seed.company },
  sites: seed.sites.map((s) => ({ ...s, companyId: seed.company.id })),
  doors: seed.doors,
  parkingPlaces: seed.parkingPlaces,
  users: [], worklogs: [], meetings: [], messages: [], reservations: [],
  sessions: {}, // accessToken -> user id
  doorOpenings: [], passwordResets: [],
};
const uploads = new Map(); // uploaded profile picture filename -> { buf, type }

function addLog(userId, statusId, checkIn, checkOut, extra) {
  const log = { id: newId(), userId, statusId, checkIn, checkOut, isManualCheckIn: false, isManualCheckOut: false, isPostCreatedWorklog: false, ...extra };
  S.worklogs.push(log);
  return log;
}

const now = Date.now();
for (const u of seed.users) {
  const { state, vehicles, checkedInMinutesAgo, breakMinutesLeft, awayDays, ...rest } = u;
  const user = { ...rest, companyId: S.company.id, lastLogin: 0, awayFrom: null, awayTo: null, status: 3, breakEnds: null,
    openLogId: null, breakLogId: null, devices: [], vehicles: vehicles.map((p) => ({ id: newId(), licencePlateNumber: p })) };
  if (['working', 'manual', 'break'].includes(state)) {
    const manual = state === 'manual';
    const log = addLog(user.id, manual ? 2 : 1, now - checkedInMinutesAgo * MIN, null, { isManualCheckIn: manual });
    user.openLogId = log.id;
    user.status = log.statusId;
    if (state === 'break') {
      const b = addLog(user.id, 4, now - 10 * MIN, now + breakMinutesLeft * MIN);
      user.status = 4; user.breakLogId = b.id; user.breakEnds = b.checkOut;
    }
  }
  if (state === 'away') { user.awayFrom = at('00:00', awayDays[0]); user.awayTo = at('23:59', awayDays[1]); }
  S.users.push(user);
}
for (const w of seed.worklogs) {
  addLog(w.userId, w.manual ? 2 : 1, at(w.in, w.dayOffset), at(w.out, w.dayOffset), { isManualCheckIn: !!w.manual, isManualCheckOut: !!w.manual });
  for (const [from, to] of w.breaks) addLog(w.userId, 4, at(from, w.dayOffset), at(to, w.dayOffset));
}
for (const m of seed.meetings) {
  const { dayOffset, nextMonthDay, start, end, guests, ...rest } = m;
  const date = at(start, dayOffset, nextMonthDay);
  S.meetings.push({ ...rest, companyId: S.company.id, date, end: at(end, dayOffset, nextMonthDay), created: date - 7 * 1440 * MIN,
    comment: null, manual: false, guests: guests.map((g) => ({ comment: null, language: 'EN', ...g })) });
}
for (const m of seed.messages) {
  S.messages.push({ id: m.id, createdBy: m.createdBy, title: m.title, text: m.text, companyId: S.company.id,
    created: now - m.daysAgo * 1440 * MIN, modified: now - m.modifiedDaysAgo * 1440 * MIN });
}
for (const r of seed.reservations) {
  S.reservations.push({ id: newId(), parkingPlace: r.place, day: dayKey(at('00:00', r.dayOffset)), userId: r.userId || null, guestId: r.guestId || null });
}

// ---- lookups ----
const userById = (id) => S.users.find((u) => u.id === Number(id));
const userByToken = (t) => (t && S.sessions[t] ? userById(S.sessions[t]) : null);
function login(u) {
  const token = crypto.randomBytes(24).toString('hex');
  S.sessions[token] = u.id;
  u.lastLogin = Date.now();
  return token;
}
function expireSessions(u) {
  let n = 0;
  for (const [t, id] of Object.entries(S.sessions)) if (id === u.id) { delete S.sessions[t]; n++; }
  return n;
}
const findGuest = (id) => { for (const m of S.meetings) { const g = m.guests.find((x) => x.id === Number(id)); if (g) return { g, m }; } return null; };

// Status shown to colleagues (WorkState codes: 1 checked in, 2 checked in manually, 3 checked out, 4 on break, 5 absence).
function statusOf(u) {
  const t = Date.now();
  if (u.status === 3 && u.awayFrom != null && u.awayTo != null && u.awayFrom <= t && t <= u.awayTo) return 5;
  return u.status;
}

// ---- JSON views (field names as the app's Gson models read them) ----
const companyView = () => { const { parkingModuleStatus, ...c } = S.company; return c; };
const siteView = ({ qrToken, ...s }) => s;
const logView = ({ userId, ...w }) => w;
const logsOf = (u) => S.worklogs.filter((w) => w.userId === u.id).sort((a, b) => a.checkIn - b.checkIn);
const colleagueView = (u) => ({ id: u.id, firstName: u.firstName, lastName: u.lastName, position: u.position, status: statusOf(u),
  email: u.email, phoneNumber: u.phoneNumber, filename: u.filename, deleted: false, breakEnds: u.status === 4 ? u.breakEnds : null, awayTo: u.awayTo });
const reservationView = (r) => ({ reservationId: r.id, parkingPlace: r.parkingPlace, date: Math.floor(parseDay(r.day) / 1000) });
const userView = (u) => ({ id: u.id, email: u.email, firstName: u.firstName, lastName: u.lastName, filename: u.filename || "", position: u.position,
  phoneNumber: u.phoneNumber, company: companyView(), companyId: u.companyId, active: u.active, lastLogin: u.lastLogin,
  completeProfile: u.completeProfile, hasDoors: u.hasDoors, awayFrom: u.awayFrom, awayTo: u.awayTo, workLogs: logsOf(u).map(logView) });
function userResponse(u, token) {
  const today = parseDay(dayKey(Date.now()));
  return { code: 0, error: null, user: userView(u),
    vehicles: u.vehicles.map((v) => ({ id: v.id, name: v.licencePlateNumber, licencePlateNumber: v.licencePlateNumber, active: true, userId: u.id, guestId: null })),
    reservations: S.reservations.filter((r) => r.userId === u.id && parseDay(r.day) >= today).map(reservationView),
    parkingModuleStatus: S.company.parkingModuleStatus, accessToken: token };
}
function meetingView(m) {
  const site = S.sites.find((s) => s.id === m.addressId);
  return { id: m.id, date: m.date, end: m.end, created: m.created, companyId: m.companyId, hostId: m.hostId, title: m.title, message: m.message,
    comment: m.comment, manual: m.manual,
    guests: m.guests.map((g) => ({ id: g.id, companyId: m.companyId, firstName: g.firstName, lastName: g.lastName, comment: g.comment, arrived: !!g.arrived,
      representedCompany: g.representedCompany, email: g.email, inviteId: m.id,
      reservations: S.reservations.filter((r) => r.guestId === g.id).map(reservationView) })),
    colleagues: m.colleagues.map(userById).filter(Boolean).map(colleagueView),
    userInvites: [], address: site ? siteView(site) : null };
}
const escapeHtml = (s) => String(s).replace(/[&<>"]/g, (c) => ({ '&': '&amp;', '<': '&lt;', '>': '&gt;', '"': '&quot;' })[c]);
const messageView = (m) => ({ id: m.id, created: m.created, modified: m.modified, title: m.title, content: `<p>${escapeHtml(m.text)}</p>`,
  text: m.text, companyId: m.companyId, createdBy: userById(m.createdBy) ? colleagueView(userById(m.createdBy)) : null });

// A solid-colour 16x16 PNG, built here so that no binary is kept in the repository.
function png(hex) {
  const rgb = [1, 3, 5].map((i) => parseInt(String(hex || '#9E9E9E').slice(i, i + 2), 16) || 0);
  const chunk = (type, data) => {
    const len = Buffer.alloc(4); len.writeUInt32BE(data.length);
    const body = Buffer.concat([Buffer.from(type, 'ascii'), data]);
    const crc = Buffer.alloc(4); crc.writeUInt32BE(zlib.crc32(body));
    return Buffer.concat([len, body, crc]);
  };
  const ihdr = Buffer.alloc(13); ihdr.writeUInt32BE(16, 0); ihdr.writeUInt32BE(16, 4); ihdr[8] = 8; ihdr[9] = 2;
  const row = Buffer.from([0, ...Array(16).fill(rgb).flat()]);
  return Buffer.concat([Buffer.from([137, 80, 78, 71, 13, 10, 26, 10]), chunk('IHDR', ihdr),
    chunk('IDAT', zlib.deflateSync(Buffer.concat(Array(16).fill(row)))), chunk('IEND', Buffer.alloc(0))]);
}

module.exports = { S, uploads, MIN, newId, addLog, at, dayKey, parseDay, userById, userByToken, login, expireSessions, findGuest, statusOf,
  siteView, logView, colleagueView, reservationView, userResponse, meetingView, messageView, png };
